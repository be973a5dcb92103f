/*
 * Shows a song search screen. It is opened with a search type and starting keywords, fills the
 * input with those keywords, and hosts one SongSearchListFragment that does the listing. Later
 * searches, from the keyboard search action or the search button, trim the input, pass it to that
 * same fragment and refresh it rather than replacing it. initToolbar must run before initData,
 * because initToolbar binds the lateinit views and creates the fragment that the click handler and
 * searchKeyWords use.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.game.live.ui.action.LiveListContracts.LiveListView
import com.zenmelin.lrs.module.game.live.ui.presenter.MusicListPresenter
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.DensityUtil

class SongSearchMoreActivity : LrsCommonMVPActivity<MusicListPresenter>(), LiveListView {
    companion object {
        /**
         * Callers pass the type and keywords as extras, and initToolbar reads them back under the
         * same keys.
         */
        fun start(context: Context, type: Int, keyWords: String) {
            val intent = Intent(context, SongSearchMoreActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("keyWords", keyWords)
            context.startActivity(intent)
        }
    }

    private var searchType: Int = 0
    private lateinit var fragment: SongSearchListFragment

    private lateinit var inputView: EditText

    private lateinit var btnSubmit2: Button

    private lateinit var keyWords: String

    override fun createPresenter(): MusicListPresenter = MusicListPresenter(this)

    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("layout_base_page")

    override fun getContentLayoutId(): Int = ResourceHelper.getLayoutId("activity_song_search_more")

    override fun initArgs() {
    }

    override fun onBackPressed() {
        onBackClicked()
    }

    override fun onBackClicked() {
        finish()
        DensityUtil.hideKeyboard(activity)
    }

    override fun initToolbar() {
        super.initToolbar()
        setTitle("搜索更多", -1)
        // Both casts expect the extras written by start, and keyWords is used both to prefill the
        // field and to build the first fragment.
        keyWords = intent.extras?.get("keyWords") as String
        searchType = intent.extras?.get("type") as Int
        inputView = findViewById(ResourceHelper.getIdId("inputView"))
        btnSubmit2 = findViewById(ResourceHelper.getIdId("btn_search"))

        inputView.text = SpannableStringBuilder(keyWords)
        // Puts the cursor after the prefilled text so typing continues at the end.
        inputView.setSelection(keyWords.length)

        fragment = SongSearchListFragment.newInstance(searchType, keyWords)
        supportFragmentManager.beginTransaction().replace(ResourceHelper.getIdId("contentView1"), fragment, "search").commit()

        inputView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyWords = inputView.text.toString().trim()
                searchKeyWords()
                // Returning true consumes the search action, while any other editor action returns
                // false and is left to the default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun initViews() {
    }

    override fun initData() {
        btnSubmit2.setOnClickListener {
            keyWords = inputView.text.toString().trim()
            searchKeyWords()
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }



    /**
     * Reuses the fragment created in initToolbar. A blank field trims to an empty string and is
     * still passed on and refreshed.
     */
    private fun searchKeyWords() {
        fragment.setKeyWords(keyWords)
        fragment.refresh()
    }
}
