/*
 * Inflates a layout into this header and keeps typed references to its three ranked avatar views,
 * looked up by resource name through ResourceHelper.
 */
package com.zenmelin.lrs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zenmelin.lrs.module.home.rank.RankTopAvatarView
import com.zenmelin.wolf.common.ResourceHelper

class ContributeHeadView @JvmOverloads constructor(
  context: Context?,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private val rankAvatar01: RankTopAvatarView
  private val rankAvatar02: RankTopAvatarView
  private val rankAvatar03: RankTopAvatarView

  init {
    // Inflating with this as the root puts the children under this view, so the lookups below must
    // come after it; a missing or differently typed child makes its cast throw.
    View.inflate(context, ResourceHelper.getLayoutId("layout_contribute_head_view"), this)
    rankAvatar01 = findViewById(ResourceHelper.getViewId("rankItemView01")) as RankTopAvatarView
    rankAvatar02 = findViewById(ResourceHelper.getViewId("rankItemView02")) as RankTopAvatarView
    rankAvatar03 = findViewById(ResourceHelper.getViewId("rankItemView03")) as RankTopAvatarView
  }
}
