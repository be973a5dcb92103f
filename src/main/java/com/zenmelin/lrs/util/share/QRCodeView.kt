/*
 * Fills a room invite card with room number, password, QR image, background and text styling,
 * using a named layout inflated into this FrameLayout. Every setter except setInviteDesc returns
 * this, so callers can chain them. Content styling applies to the number and password values.
 * Label styling applies to the two labels plus the invite text. Sizes from ShareConfig.TextInfo
 * are applied as raw pixels.
 */
package com.zenmelin.lrs.util.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.inflateLayout

class QRCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Init blocks and property initializers run in declaration order, so this inflation must stay
     * above the findViewByName lookups below or they would search an empty layout.
     */
    init {
        inflateLayout("layout_qrcode_snapshot")
    }

    private val roomNoLabelView: TextView = findViewByName("room_no_label_view")
    private val roomNoContentView: TextView = findViewByName("room_no_content_view")
    private val roomPwdLabelView: TextView = findViewByName("room_pwd_label_view")
    private val roomPwdContentView: TextView = findViewByName("room_pwd_content_view")
    private val qrcodeView: ImageView = findViewByName("qrcode_view")
    private val snapshotBgView: FrameLayout = findViewByName("snapshot_bg_view")

    private val inviteContentView: TextView = findViewByName("invite_content_view")
    private val inviteRoomInfoView: FrameLayout = findViewByName("invite_room_info_view")

    fun setContentTextInfo(textInfo: ShareConfig.TextInfo): QRCodeView {
        val textColor = textInfo.getTextColorValue()
        roomNoContentView.setTextColor(textColor)
        roomPwdContentView.setTextColor(textColor)
        val textSize = textInfo.textSize
        // With COMPLEX_UNIT_PX a textSize of 24 renders as 24 pixels, unscaled by density or font
        // size.
        roomNoContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        roomPwdContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        return this
    }

    fun setLabelTextInfo(textInfo: ShareConfig.TextInfo): QRCodeView {
        val textColor = textInfo.getTextColorValue()
        roomNoLabelView.setTextColor(textColor)
        roomPwdLabelView.setTextColor(textColor)
        inviteContentView.setTextColor(textColor)
        val textSize = textInfo.textSize
        roomNoLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        roomPwdLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        inviteContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        return this
    }

    fun setRoomNo(data: String?): QRCodeView {
        roomNoContentView.text = data
        return this
    }

    fun setRoomPwd(data: String?): QRCodeView {
        // Both null and "" display as "无"; any other string is shown unchanged.
        val value = if (data.isNullOrEmpty()) "无" else data
        roomPwdContentView.text = value
        return this
    }

    fun setQrCodeImage(bitmap: Bitmap): QRCodeView {
        qrcodeView.setImageBitmap(bitmap)
        return this
    }

    fun setSnapshotBackground(bitmap: Bitmap): QRCodeView {
        // Wrapping with the view's resources gives the drawable this context's display density.
        snapshotBgView.background = BitmapDrawable(resources, bitmap)
        return this
    }

    fun setInviteDesc(content: String) {
        // An empty string leaves both views untouched; a non-empty one hides the room info block
        // and shows the invite text in its place.
        if (content.isNotEmpty()) {
            inviteRoomInfoView.visibility = GONE
            inviteContentView.visibility = VISIBLE
            inviteContentView.text = content
        }
    }
}
