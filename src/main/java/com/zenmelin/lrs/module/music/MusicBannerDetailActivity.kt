/*
 * Opens a page showing details for one banner. start puts the AlbumInfo into the intent under
 * "banner_info". initToolbar reads it back and adds a MusicBannerDetailFragment built from it into
 * the "contentView" container.
 */
package com.zenmelin.lrs.module.music

import android.content.Context
import android.content.Intent
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity
import com.zenmelin.lrs.module.music.song.AlbumInfo
import com.zenmelin.wolf.common.AppContext

class MusicBannerDetailActivity : LrsCommonMVCActivity(){
    companion object {
        fun start(context: Context, currentBannerInfo: AlbumInfo) {
            val intent = Intent(context, MusicBannerDetailActivity::class.java)
            // The key has to match the one read in initToolbar.
            intent.putExtra("banner_info", currentBannerInfo)
            context.startActivity(intent)
        }
    }

    override fun initData() {

    }

    override fun initViews() {

    }

    override fun getLayoutId(): Int {
        return AppContext.getLayoutId("layout_base_page")
    }

    override fun getContentLayoutId(): Int {
        return AppContext.getLayoutId("activity_music_banner_detail")
    }

    override fun initToolbar() {
        super.initToolbar()
        val bannerInfo = intent.getSerializableExtra("banner_info")
        setTitle("活动详情", -1)
        // The cast fails if the extra is missing or is not an AlbumInfo, so every caller must go
        // through start.
        val fragment = MusicBannerDetailFragment.newInstance(bannerInfo as AlbumInfo)
        supportFragmentManager.beginTransaction().add(AppContext.getResourceId("contentView"), fragment, "banner_detail").commit()
    }
}
