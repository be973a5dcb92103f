/*
 * Shows a game's role lineup as a horizontal row of role items with counts, and maps a game type
 * and player count to a title drawable id. applyRoleConfig picks one of the fixed role tables
 * built below, then addRoleRows clears the view and inflates one item per role, with a spacer
 * between the two groups. ruleType only selects one of two color palettes. Dividers are drawn
 * between every pair of children, the spacer included.
 */
package com.zenmelin.lrs.widget

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.DensityUtil

class GameRoleConfigLayout @JvmOverloads constructor(
  context: Context?,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

  init {
    orientation = LinearLayoutCompat.HORIZONTAL
    showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
    // The constructor accepts a null context, but this line needs a non-null one and throws
    // otherwise.
    dividerDrawable = ContextCompat.getDrawable(context!!, ResourceHelper.getDrawableId("divider_w_0d5"))
  }

  /**
   * Shows the roles for the given game type and player count and
   * returns the matching title drawable id, or 0 if there is none.
   */
  fun applyRoleConfig(ruleType: Int, gameType: Int, playerCount: Int) :Int {
    // Stays null for unmatched combinations, which leaves the current children untouched.
    var roles: Map<Int, List<Pair<String, Int>>>? = null
    // Game types 1 and 2 also branch on playerCount, and the others ignore it. Example: gameType 2
    // with playerCount 3 loads the Ssf3 table and the "ui_text_ssf3" id, while gameType 1 with
    // playerCount 7 yields null.
    val titleRes = when (gameType) {
      1 -> when(playerCount) {
        6 -> {
          roles = buildBz6Roles()
          ResourceHelper.getDrawableId("ui_text_bz6")
        }
        9 -> {
          roles = buildBz9Roles()
          ResourceHelper.getDrawableId("ui_text_bz9")
        }
        12 -> {
          roles = buildBz12Roles()
          ResourceHelper.getDrawableId("ui_text_bz12")
        }
        else -> null
      }
      2 -> when(playerCount) {
        3 -> {
          roles = buildSsf3Roles()
          ResourceHelper.getDrawableId("ui_text_ssf3")
        }
        6 -> {
          roles = buildBz6cRoles()
          ResourceHelper.getDrawableId("ui_text_bz6c")
        }
        else -> null
      }
      3 -> {
        roles = buildLl9Roles()
        ResourceHelper.getDrawableId("ui_text_ll9")
      }
      4 -> {
        roles = buildSjsj9Roles()
        ResourceHelper.getDrawableId("ui_text_sjsj9")
      }
      // Reuses the Bz6 table under its own title.
      7 -> {
        roles = buildBz6Roles()
        ResourceHelper.getDrawableId("ui_text_dsf6")
      }
      9 -> {
        roles = buildBs12Roles()
        ResourceHelper.getDrawableId("ui_text_bs12")
      }
      10 -> {
        roles = buildBlw12Roles()
        ResourceHelper.getDrawableId("ui_text_blw12")
      }
      11 -> {
        roles = buildQbt12Roles()
        ResourceHelper.getDrawableId("ui_text_qbt12")
      }
      else -> null
    }
    roles?.let {
      addRoleRows(ruleType, it)
    }
    // Returns 0 when no title matched.
    return titleRes ?: 0
  }

  private fun addRoleRows(ruleType: Int, map: Map<Int, List<Pair<String, Int>>>) {
    // Clears earlier items so that repeated calls replace the lineup instead of appending to it.
    removeAllViews()
    val inflater = LayoutInflater.from(context)

    // role background, role text color, count background, count text color
    val colors = if (ruleType == 0) {
      arrayOf(ResourceHelper.getDrawableId("ui_frame_shenfen_biaozhun"), 0xFFDCB3F7.toInt(), ResourceHelper.getDrawableId("ui_frame_shuliang_bz"), 0xFF6D44B7.toInt())
    } else {
      arrayOf(ResourceHelper.getDrawableId("ui_frame_shenfen_yule"), 0xFFE4D297.toInt(), ResourceHelper.getDrawableId("ui_frame_shuliang_yule"), 0xFF963F24.toInt())
    }

    // mapOf keeps insertion order, so row 0 is laid out before the spacer and row 1; keys other
    // than 0 and 1 are skipped.
    map.forEach {
      val row = it.key
      val data = it.value

      if (row == 0) {
        addRoleItems(data, inflater, colors)
      } else if (row == 1) {
        // A 14dp-wide, zero-height spacer separates the row 1 items from those before them.
        addView(Space(context), ViewGroup.LayoutParams(DensityUtil.dpToPx(context, 14f), 0))
        addRoleItems(data, inflater, colors)
      }
    }
  }

  private fun addRoleItems(list: List<Pair<String, Int>>, inflater: LayoutInflater, colors: Array<Int>) {
    list.forEach {
      // Inflated without a parent, so the item layout's root layout params are not applied and
      // addView gives it the defaults for this layout.
      inflater.inflate(ResourceHelper.getLayoutId("layout_game_role_num"), null).apply {
        val numView = findViewById(ResourceHelper.getViewId("numView")) as TextView
        // A count above 1 shows a number badge, so ("村", 3) shows "3"; a count of 1 hides the
        // badge with INVISIBLE, which still keeps its space in the item.
        if (it.second > 1) {
          numView.visibility = View.VISIBLE
          numView.text = it.second.toString()
          numView.setTextColor(colors[3])
          numView.setBackgroundResource(colors[2])
        } else {
          numView.visibility = View.INVISIBLE
        }
        val roleView = findViewById(ResourceHelper.getViewId("roleView")) as AppCompatTextView
        roleView.text = it.first
        roleView.setTextColor(colors[1])
        roleView.setBackgroundResource(colors[0])

        addView(this)
      }
    }
  }

  /**
   * Each table maps a row key to ordered (label, count) pairs: row 0 fills the first group and row
   * 1 the group after the spacer.
   */
  private fun buildSsf3Roles() = mapOf(
    0 to listOf(
      Pair("预", 1), Pair("守", 1), Pair("村", 3)
    ),
    1 to listOf(
      Pair("狼", 1)
    )
  )

  private fun buildBz6cRoles() = mapOf(
    0 to listOf(
      Pair("预", 1), Pair("女", 1), Pair("猎", 1), Pair("守", 1), Pair("村", 6)
    ),
    1 to listOf(
      Pair("狼", 2)
    )
  )

  private fun buildBz6Roles() = mapOf(
    0 to listOf(
      Pair("预", 1),  Pair("守", 1),  Pair("村", 2)
    ),
    1 to listOf(
      Pair("狼", 2)
    )
  )

  private fun buildBz9Roles() = mapOf(
    0 to listOf(
      Pair("预", 1), Pair("女", 1), Pair("猎", 1), Pair("村", 3)
    ),
    1 to listOf(
      Pair("狼", 3)
    )
  )

  /**
   * Counts here total 12: 1+1+1+1+4 in row 0 and 4 in row 1.
   */
  private fun buildBz12Roles() = mapOf(
    0 to listOf(
      Pair("预", 1), Pair("女", 1), Pair("猎", 1), Pair("守", 1), Pair("村", 4)
    ),
    1 to listOf(
      Pair("狼", 4)
    )
  )

  private fun buildLl9Roles() = mapOf(
    0 to listOf(
      Pair("猎", 6)
    ),
    1 to listOf(
      Pair("狼", 3)
    )
  )

  private fun buildSjsj9Roles() = mapOf(
    0 to listOf(
      Pair("预", 1), Pair("女", 1), Pair("猎", 1), Pair("村", 3)
    ),
    1 to listOf(
      Pair("狼", 3)
    )
  )

  private fun buildBlw12Roles() = mapOf(
    0 to listOf(
      Pair("预", 1), Pair("女", 1), Pair("猎", 1), Pair("守", 1), Pair("村", 4)
    ),
    1 to listOf(
      Pair("狼", 3), Pair("白狼", 1)
    )
  )

  private fun buildBs12Roles() = mapOf(
    0 to listOf(
      Pair("预", 1), Pair("女", 1), Pair("猎", 1), Pair("白痴", 1), Pair("村", 4)
    ),
    1 to listOf(
      Pair("狼", 4)
    )
  )

  private fun buildQbt12Roles() = mapOf(
    0 to listOf(
      Pair("预", 1), Pair("女", 1), Pair("守", 1), Pair("丘", 1), Pair("村", 4)
    ),
    1 to listOf(
      Pair("狼", 4)
    )
  )
}
