/*
 * Shows the end-of-round review as a dialog pinned to the top of the screen, with one pager page
 * per drawn picture. newInstance stores the review as a protobuf ByteString in the arguments.
 * bindViews parses it back, builds the adapter and selects page 1; when auto-close is on, it
 * counts down to the review's end time and then dismisses. A page-change listener keeps the
 * indicator dots and each page's action buttons in step with the page that has settled.
 * Disposables are released on dismiss and when the view is destroyed.
 */
package com.zenmelin.lrs.module.game.draw;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.widget.dialog.BaseDialogFragment;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.util.DensityUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GameReviewDialog extends BaseDialogFragment {

  private static final String EXTRA_GAME_ID = "gameId";
  private static final String EXTRA_FIRST_NUM = "firstNum";
  private static final String EXTRA_REVIEW = "review";
  private static final String EXTRA_AUTO_CLOSE = "autoClose";

  public static GameReviewDialog newInstance(int firstNum, boolean autoClose,
      long gameId, Draw.SGameReview review) {
    Bundle bundle = new Bundle();
    GameReviewDialog dialog = new GameReviewDialog();
    bundle.putLong(EXTRA_GAME_ID, gameId);
    bundle.putInt(EXTRA_FIRST_NUM, firstNum);
    bundle.putBoolean(EXTRA_AUTO_CLOSE, autoClose);
    // The review travels as its serialized bytes, because ByteString is Serializable; bindViews
    // turns it back into an SGameReview.
    bundle.putSerializable(EXTRA_REVIEW, review.toByteString());
    dialog.setArguments(bundle);
    return dialog;
  }

  @Override
  public int getLayoutId() {
    return ResourceHelper.getLayoutId("layout_draw_game_reivew_result");
  }

  /**
   * Builds every review page fragment up front in the constructor, so getItem only indexes the
   * list.
   */
  private static final class ReviewPagerAdapter extends FragmentPagerAdapter {

    private final Draw.SGameReview review;
    private final List<Fragment> fragments;

    @SuppressLint("CheckResult")
    ReviewPagerAdapter(long gameId, boolean autoClose, int firstNum,
        Draw.SGameReview review, FragmentManager fm) {
      super(fm);
      this.review = review;
      this.fragments = new ArrayList<>();
      // No scheduler is involved, so the chain runs synchronously and the fragment list is
      // complete before the constructor returns. Pictures are ordered by number, ascending.
      Observable.fromIterable(this.review.getPicsList())
          .toSortedList(new Comparator<Defined.Picture>() {
            @Override
            public int compare(Defined.Picture o1, Defined.Picture o2) {
              return o1.getNumber() - o2.getNumber();
            }
          })
          .map(new Function<List<Defined.Picture>, List<Defined.Picture>>() {
            @Override
            public List<Defined.Picture> apply(List<Defined.Picture> pictures) throws Exception {
              // move the picture at firstNum to the page shown first
              if (pictures.size() >= 3) {
                // Example: pictures numbered 1 to 4 with firstNum 3 sort to [1,2,3,4], and the
                // swap gives [1,3,2,4], putting picture 3 at index 1, the page bindViews selects.
                // With fewer than three pictures the sorted order is kept.
                Collections.swap(pictures, firstNum - 1, 1);
              }
              return pictures;
            }
          })
          .toObservable()
          .flatMap(new Function<List<Defined.Picture>, ObservableSource<Defined.Picture>>() {
            @Override
            public ObservableSource<Defined.Picture> apply(List<Defined.Picture> pictures) throws Exception {
              return Observable.fromIterable(pictures);
            }
          }).subscribe(new Consumer<Defined.Picture>() {
        @Override
        public void accept(Defined.Picture picture) throws Exception {
          Fragment fragment = GameReviewFragment.newInstance(gameId, firstNum, review, picture);
          fragments.add(fragment);
        }
      });
    }

    @Override public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      // Equals the fragment list size, since each picture yields exactly one fragment.
      return this.review.getPicsCount();
    }
  }

  private Draw.SGameReview review;
  private CompositeDisposable disposables;
  private int firstNum;
  private long gameId;
  private boolean autoClose;

  private ViewPager pager;
  private LinearLayout indicatorLayout;
  private ImageView resultImage;
  /**
   * Index of the page selected first; the adapter's swap places the firstNum picture here.
   */
  private int currentPage = 1;

  @Override protected void initViews(View rootView) {
    super.initViews(rootView);
    pager = rootView.findViewById(ResourceHelper.getIdId("viewPager"));
    // The negative 40dp margin pulls neighbouring pages into view beside the current one.
    pager.setPageMargin(-DensityUtil.dp2px(rootView.getContext(), 40.0F));
    indicatorLayout = rootView.findViewById(ResourceHelper.getIdId("indicatorLayout"));
    resultImage = rootView.findViewById(ResourceHelper.getIdId("iv_result"));
  }

  @Override protected void bindViews() {
    disposables = new CompositeDisposable();
    Bundle bundle = getArguments();
    // Without arguments, or with a review that fails to parse, there is nothing to show, so the
    // dialog closes at once.
    if (bundle == null) {
      dismissAllowingStateLoss();
    } else {
      firstNum = bundle.getInt(EXTRA_FIRST_NUM, 1);
      gameId = bundle.getLong(EXTRA_GAME_ID, 0);
      autoClose = bundle.getBoolean(EXTRA_AUTO_CLOSE, false);
      try {
        ByteString bs = (ByteString) bundle.getSerializable(EXTRA_REVIEW);
        this.review = Draw.SGameReview.parseFrom(bs);
      } catch (InvalidProtocolBufferException e) {
        e.printStackTrace();
      }

      if (review == null) {
        dismissAllowingStateLoss();
      } else {
        // A game result of 1 shows the correct-guess image; any other value shows the wrong-guess
        // image.
        resultImage.setImageResource(this.review.getGameResult() == 1 ?
            ResourceHelper.getDrawableId("ui_picture_caidui")
            : ResourceHelper.getDrawableId("ui_picture_caicuo"));

        FragmentManager fm = getChildFragmentManager();
        ReviewPagerAdapter adapter = new ReviewPagerAdapter(gameId, autoClose, firstNum, review, fm);
        pagerAdapter = adapter;
        // Keeps every page alive, so updateFragments can reach each fragment through
        // instantiateItem.
        pager.setOffscreenPageLimit(review.getPicsCount());
        pager.setAdapter(adapter);
        // Page 1 exists only with two or more pictures. With a single picture the pager stays on
        // page 0, and the indicator and action updates wait for a scroll.
        if (pagerAdapter.getCount() >= 2) {
          pager.setCurrentItem(currentPage);
          updateIndicator(currentPage);
          updateFragments(currentPage);
        }

        if (autoClose) {
          // The division by 1000 treats the difference as milliseconds, and one second is added,
          // e.g. 2500 gives 3 and 1000 gives 2. An end time already passed skips the countdown, so
          // the dialog stays until the user closes it.
          long remainTime = review.getEndTime() - AppController.get().getSystemCurrentTime();
          if (remainTime > 0) {
            int remainSecond = (int) (remainTime / 1000 + 1);
            if (remainSecond > 0) {
              disposables.add(AppUtils.countdownSeconds(remainSecond)
                  .subscribe(
                      new Consumer<Integer>() {
                        @Override
                        public void accept(Integer countdown) throws Exception {

                        }
                      },
                      new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                      },
                      new Action() {
                        @Override
                        public void run() throws Exception {
                          // Only completion closes the dialog; ticks and errors are ignored, so a
                          // failed countdown leaves it open.
                          disposables.dispose();
                          dismissAllowingStateLoss();
                        }
                      }
                  ));
            }
          }
        }
      }
    }
  }

  @Override public void onDismiss(DialogInterface dialog) {
    // Disposing here stops the countdown when the user closes the dialog before it ends.
    if (disposables != null) {
      disposables.dispose();
    }
    super.onDismiss(dialog);
  }

  @Override
  protected void applyWindowLayout() {
    // Transparent background, full width, content height, anchored to the top; a tap outside or
    // back dismisses it.
    dialog.getWindow()
        .setBackgroundDrawableResource(ResourceHelper.getColorId("colorTransparent"));
    WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
    wl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    wl.gravity = Gravity.TOP;
    wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
    dialog.getWindow().setAttributes(wl);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
  }

  public void updateIndicator(int position) {
    // Selects the indicator child at position and clears the others; -1, or a position past the
    // last child, clears them all.
    for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
      indicatorLayout.getChildAt(i).setSelected(position == i);
    }
  }

  public void updateFragments(int position) {
    // Shows the action buttons only on the fragment at position and hides them on the rest; -1
    // hides them everywhere. startUpdate and finishUpdate bracket the instantiateItem calls, which
    // FragmentPagerAdapter needs to commit its fragment transaction.
    pagerAdapter.startUpdate(pager);
    for (int i = 0; i < pagerAdapter.getCount(); i++) {
      Fragment fragment = (Fragment) pagerAdapter.instantiateItem(pager, i);
      if (fragment instanceof GameReviewFragment) {
        ((GameReviewFragment) fragment).setActionsVisible(i == position);
      }
    }
    pagerAdapter.finishUpdate(pager);
  }

  @Override protected String getPageName() {
    return GameReviewDialog.class.getSimpleName();
  }

  /**
   * Set in bindViews; updateFragments relies on it, so it must not be called before the adapter
   * exists.
   */
  private ReviewPagerAdapter pagerAdapter;
  private ViewPager.OnPageChangeListener pageChangeListener;

  @Override
  protected void initData() {
    pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        updateIndicator(position);
      }

      @Override public void onPageScrollStateChanged(int state) {
        int currentIndex = pager.getCurrentItem();
        // While a page is settling, actions are hidden on every page; once idle, they return on
        // the page the pager stopped at.
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
          updateFragments(-1);
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
          updateFragments(currentIndex);
        }
      }
    };
    // Needs pager, so initViews must have run first.
    pager.addOnPageChangeListener(pageChangeListener);
  }

  @Override public void onDestroyView() {
    // Removing the listener and disposing here keep neither from touching views after they are
    // gone.
    if (pager != null) {
      pager.removeOnPageChangeListener(pageChangeListener);
    }
    if (disposables != null) {
      disposables.dispose();
    }
    super.onDestroyView();
  }
}
