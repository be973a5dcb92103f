/*
 * Shows one AlbumInfo handed over in the fragment arguments: its banner image in a banner view,
 * plus its title, content and reward text. newInstance serializes the info under "banner_info".
 * initViews reads it back, finds each view by resource name through AppContext and fills it in.
 * There are no listeners and no data loading.
 */
package com.zenmelin.lrs.module.music

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zenmelin.lrs.base.BaseFragment
import com.zenmelin.lrs.module.home.model.BannerImageLoader
import com.zenmelin.lrs.module.music.song.AlbumInfo
import com.zenmelin.wolf.common.AppContext
import com.youth.banner.Banner

class MusicBannerDetailFragment : BaseFragment() {

    companion object {
        fun newInstance(currentBannerInfo: AlbumInfo): MusicBannerDetailFragment {
            val fragment = MusicBannerDetailFragment()

            val bundle = Bundle()
            bundle.putSerializable("banner_info",currentBannerInfo)
            fragment.arguments = bundle

            return fragment
        }
    }

    private lateinit var mTitle: TextView
    private lateinit var mContent: TextView
    private lateinit var mReward: TextView

    private var bannerInfo: AlbumInfo? = null

    override fun initViews(view: View) {
        super.initViews(view)
        // If the arguments or the key are missing, bannerInfo is null. The three texts are then
        // set to null, and the banner gets a one-element list that holds null.
        bannerInfo = arguments?.getSerializable("banner_info") as AlbumInfo?
        val bannerView = view.findViewById<Banner>(AppContext.getResourceId("head_banner"))
        mTitle = view.findViewById(AppContext.getResourceId("activity_title"))
        mContent = view.findViewById(AppContext.getResourceId("content"))
        mReward = view.findViewById(AppContext.getResourceId("reward_content"))
        bannerView.setImageLoader(BannerImageLoader(3))
        // The banner always gets exactly one page, the single banner image of this album.
        bannerView.update(listOf(bannerInfo?.banner))
        bannerView.start()
        mTitle.text = bannerInfo?.title
        mContent.text = bannerInfo?.content
        mReward.text = bannerInfo?.reward
    }

    override fun initListeners() {

    }

    override fun initData() {

    }

    override fun getLayoutId(): Int = AppContext.getLayoutId("fragment_music_banner_detail")

    override fun getPageName() = MusicBannerDetailFragment::class.java.name
}
