/*
 * Shows a full-screen, dimmed notice overlay with a swipeable pager of banners. setupData turns
 * each incoming banner into a FullscreenBanner with a random placeholder colour and filters out
 * voice redirects unless the voice channel is open. It then hands the list to BannerAdapter and
 * builds one indicator dot per page. The adapter inflates each page through a BannerViewHolder,
 * which styles it by whether an image exists and loads the image with rounded corners. Page
 * changes move the highlighted dot, image taps go to the listener set by
 * setOnAppNoticeLayoutClickListener, and the layout stays hidden until show() is called.
 */
package com.zenmelin.lrs.widget.banner

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.support.constraint.ConstraintLayout
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions
import com.zenmelin.lrs.http.result.NoticeBundle
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.getChildren
import com.zenmelin.lrs.ktx.inflateLayout
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.manager.ProfileStorageUtil
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.DensityUtil
import com.zenmelin.wolf.common.util.GlideUtils
import com.youth.banner.transformer.ZoomOutSlideTransformer
import java.security.MessageDigest
import kotlin.random.Random

class AppNoticeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    /**
     * All views are found in init and kept nullable, so every use goes through safe calls, and a
     * view that is not found makes that step do nothing.
     */
    private var pager: ViewPager? = null
    private var indicatorLayout: LinearLayout? = null
    private var adapter: BannerAdapter? = null
    private var closeButton: View? = null

    init {
        // The layout must be inflated before the lookups below, which search its children.
        inflateLayout("dialog_banner_fullscreen")
        pager = findViewByName("viewPager") as ViewPager?
        indicatorLayout = findViewByName("indicatorLayout") as LinearLayout?
        closeButton = findViewByName("btn_close")
        adapter = BannerAdapter()

        pager?.apply {
            setPageTransformer(true, ZoomOutSlideTransformer())
            // Inside apply, a bare adapter would mean the ViewPager's own property, so the right
            // side is qualified to read this layout's field.
            adapter = this@AppNoticeLayout.adapter
            // Registers this layout so onPageSelected can move the dot highlight;
            // onDetachedFromWindow removes it again.
            addOnPageChangeListener(this@AppNoticeLayout)
        }
        closeButton?.setOnClickListener {
            hide()
        }
        // An empty listener still makes the overlay clickable, so taps on the dimmed backdrop are
        // consumed here instead of reaching views underneath.
        setOnClickListener { /* for event handle */ }
        setBackgroundColor(Color.parseColor("#BF000000"))
        // The overlay starts hidden; callers run setupData and then show().
        setVisible(false)
    }

    fun setupData(list: List<NoticeBundle.Banner2>?) {

        val bgColorArray = intArrayOf(
                0xff9465e8.toInt(),
                0xff673ab7.toInt(),
                0xff51a7ec.toInt(),
                0xfff44336.toInt(),
                0xffe91e63.toInt(),
                0xff9c27b0.toInt(),
                0xff47adda.toInt(),
                0xff75e8dd.toInt(),
                0xff88de8c.toInt(),
                0xffafe174.toInt(),
                0xffffc107.toInt(),
                0xffcddc39.toInt()
        )

        val dataList = list?.map { banner ->
            FullscreenBanner().apply {
                redirect = banner.redirect
                imageUrl = banner.imageUrl
                // imageMissing is 1 when the URL is null or empty and 0 otherwise; applyStyle
                // checks it alongside the URL itself.
                imageMissing = if (TextUtils.isEmpty(banner.imageUrl)) 1 else 0
                enabled = true
                // The upper bound is exclusive, so for the 12 colours the index falls in 0..11.
                backgroundColor = bgColorArray[Random.nextInt(0, bgColorArray.size)]
                linkUrl = banner.linkUrl
                title = banner.title
                desc = banner.desc
                roomNo = banner.roomNo
            }
        }?.filter {
            // A banner is kept when the voice channel is open or its redirect is not "voice". For
            // example, with the channel closed, a "voice" banner is dropped and a "web" one stays.
            ProfileStorageUtil.isChannelOpenVoice() || it.redirect != "voice"

        }
        adapter?.setBanners(dataList)
        // The limit equals the page count, so with 3 banners up to 3 pages on each side of the
        // current one stay alive.
        pager?.offscreenPageLimit = dataList?.size ?: 0

        indicatorLayout?.removeAllViews()
        // The comparison is true both for a null list (null != false) and for an empty one, so
        // either case hides the overlay.
        if (dataList?.isEmpty() != false) {
            hide()
        } else {
            // Dot indices match page positions, which lets setItemSelected address a dot by its
            // page number.
            repeat(dataList?.size ?: 0) {
                val dot = ImageView(context)

                indicatorLayout?.addView(dot)
            }
            // Highlights the first dot and rewinds the pager, since a new data set always starts
            // on page 0.
            setItemSelected(0)
            pager?.currentItem = 0
        }

    }

    /**
     * Resets every dot to the normal drawable, then gives only the dot at position the selected
     * one. The childCount check skips the second step when there are no dots.
     */
    private fun setItemSelected(position: Int) {
        if (indicatorLayout != null) {
            indicatorLayout?.getChildren()?.forEach {
                val dot = it as ImageView
                dot.setImageResource(ResourceHelper.getDrawableId("ui_icon_fenyedian_03"))
            }
            if (indicatorLayout != null && indicatorLayout!!.childCount > 0) {
                val dot = indicatorLayout!!.getChildAt(position) as ImageView
                dot.setImageResource(ResourceHelper.getDrawableId("ui_icon_fenyedian_layer_04"))
            }
        }

    }

    fun show() {
        setVisible(true)
    }

    fun hide() {
        setVisible(false)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        setItemSelected(position)
    }

    override fun onDetachedFromWindow() {
        pager?.removeOnPageChangeListener(this)
        // Clears the banner click listener along with the page listener before the view is
        // detached.
        setOnAppNoticeLayoutClickListener(null)
        super.onDetachedFromWindow()
    }

    /**
     * Each page's own root view is used as its key object, which is why isViewFromObject compares
     * the view with that object directly.
     */
    class BannerAdapter : PagerAdapter() {

        private val banners = mutableListOf<FullscreenBanner>()
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        var listener: OnBannerClickListener? = null

        /**
         * A new holder is built for every instantiateItem call and is not reused, so it always
         * binds exactly one banner.
         */
        class BannerViewHolder(private val context: Context, view: View, private val banner: FullscreenBanner) {

            /**
             * The corner radius is 14 dp, converted to pixels inside the transformation.
             */
            private var requestOptions: RequestOptions = RequestOptions().transform(RoundedCornersTransformation(context, 14f))
            val imageView: ImageView = view.findViewById(ResourceHelper.getIdId("imageView"))
            private val titleView: TextView = view.findViewById(ResourceHelper.getIdId("titleView"))
            private val contentLayout: FrameLayout = view.findViewById(ResourceHelper.getIdId("contentLayout"))
            private val descView: TextView = view.findViewById(ResourceHelper.getIdId("desc"))

            fun applyStyle() {
                val layoutParams =
                        if (TextUtils.isEmpty(banner.imageUrl) || banner.imageMissing == 1) {
                            contentLayout.setBackgroundColor(Color.TRANSPARENT)
                            imageView.setBackgroundColor(Color.WHITE)

                            titleView.setTextColor(Color.BLACK)
                            descView.setTextColor(Color.parseColor("#3c3c3c"))
                            // Lets a long description scroll inside its own view on the image-less
                            // layout.
                            descView.movementMethod = ScrollingMovementMethod()

                            (contentLayout.layoutParams as RelativeLayout.LayoutParams)
                                    .apply {
                                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
                                    }
                        } else {
                            titleView.setTextColor(Color.WHITE)
                            descView.setTextColor(Color.WHITE)

                            (contentLayout.layoutParams as RelativeLayout.LayoutParams)
                                    .apply {
                                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
                                    }
                        }

                // Assigning the params back is what makes the rule change take effect in layout.
                contentLayout.layoutParams = layoutParams
                imageView.setOnClickListener { /* for event handle*/ }
            }

            fun bindContent() {
                // Loading is skipped when the URL is empty or the context is a finishing Activity.
                // The placeholder and error drawables use the banner's random colour.
                if (!TextUtils.isEmpty(banner.imageUrl)
                        && (context !is Activity || !context.isFinishing)) {
                    GlideUtils.with(context)
                            .load(banner.imageUrl)
                            .setPlaceholder(ColorDrawable(banner.backgroundColor))
                            .setError(ColorDrawable(banner.backgroundColor))
                            .applyOptions(requestOptions)
                            .into(imageView)
                }
                titleView.text = banner.title

                // An empty description hides the whole content block, not only the description
                // text.
                if (TextUtils.isEmpty(banner.desc)) {
                    // hide content view
                    contentLayout.visibility = View.GONE
                }
                descView.text = banner.desc

            }
        }

        override fun getCount(): Int {
            return banners.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as ViewGroup)
        }

        /**
         * The view is inflated without attaching, added to the container by hand, and then
         * returned as the key object checked by isViewFromObject.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context = container.context
            val contentView =
                    LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("item_banner_fullscreen_image"), container, false)
            val banner = banners[position]
            val viewHolder = BannerViewHolder(context, contentView, banner)
            viewHolder.applyStyle()
            viewHolder.bindContent()
            // This replaces the empty listener from applyStyle. It reads listener at click time,
            // so a listener set later still receives taps on pages already built.
            viewHolder.imageView.setOnClickListener { listener?.onBannerClick(contentView, banner) }
            container.addView(contentView)
            return contentView
        }

        /**
         * Copies the items into the adapter's own list; a null or empty input leaves it empty, and
         * notifyDataSetChanged refreshes the pager either way.
         */
        fun setBanners(list: List<FullscreenBanner>?) {
            banners.clear()
            list?.let {
                if (it.isNotEmpty()) {
                    banners.addAll(it)
                }
            }
            notifyDataSetChanged()
        }
    }

    interface OnBannerClickListener {
        fun onBannerClick(view: View, banner: FullscreenBanner)
    }

    class RoundedCornersTransformation(context: Context, dp: Float) : BitmapTransformation() {
        /**
         * The radius is converted to pixels once, when the transformation is created.
         */
        private val radius: Int = DensityUtil.dpToPx(context, dp)

        override fun updateDiskCacheKey(md: MessageDigest) {}

        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
            return roundCorners(pool, toTransform)
        }

        private fun roundCorners(pool: BitmapPool, bitmap: Bitmap?): Bitmap? {
            if (bitmap == null) return null
            // The result bitmap has the source's own size, so outWidth and outHeight are not used
            // and corners are rounded at the source resolution.
            val result: Bitmap = pool[bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888]

            val canvas = Canvas(result)
            val paint = Paint()
            // The clamped shader fills the rounded rectangle with the source pixels, and
            // anti-aliasing smooths the curved edges.
            paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            paint.isAntiAlias = true
            val rectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            // The same radius is used on both axes across the full bitmap bounds, so only the area
            // inside the rounded rectangle is drawn.
            canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)
            return result
        }
    }

    /**
     * Stores the listener on the adapter, which pages read on each tap; passing null stops clicks
     * from being forwarded.
     */
    fun setOnAppNoticeLayoutClickListener(listener: OnBannerClickListener?) {
        this.adapter?.listener = listener
    }


}
