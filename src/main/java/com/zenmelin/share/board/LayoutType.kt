/*
 * Chooses how the board's RecyclerViews arrange share items.
 */
package com.zenmelin.share.board

/**
 * 分享布局样式，可选：横向线性排列、矩阵式
 */
enum class LayoutType {
  Linear, Grid
}
