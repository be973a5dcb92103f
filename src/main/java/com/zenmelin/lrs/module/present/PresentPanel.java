/*
 * Runs the gift-sending panel inside an EasyPresentDialog. It binds views from a root, reads the
 * dialog's arguments, shows gifts in a paged grid and, for entry type 4, adds a second tab of
 * lucky boxes. It tracks the chosen receiver in selectedPerson, the chosen gift in selectedItem
 * and the active tab in tabIndex, then turns a submit tap into a PresentMessage or ReceiveMetaInfo
 * handed to the View2 callback. bindViews must run before applyArguments and bindListeners,
 * because both use the bound views. applyArguments sets entryType, which setData reads later.
 * release unhooks the pager and its adapter.
 */
package com.zenmelin.lrs.module.present;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.event.BalanceNotEnoughEvent;
import com.zenmelin.lrs.event.PersonListChangedEvent;
import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.ktx.ViewExtKt;
import com.zenmelin.lrs.manager.ServerAddressManager;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.WebViewActivity;
import com.zenmelin.lrs.module.recharge.RechargeFragment;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.LrsRecyclerView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PresentPanel
        implements ViewPager.OnPageChangeListener, PersonSelectListener, PresentCallback {
    private final Context context;
    private final PresentContract.View2 callback;
    private EasyPresentDialog dialog;

    private PresentPagerAdapter adapter;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private TextView numView;
    private ImageView arrowView;
    private TextView submitButton;
    /**
     * Created lazily on the first tap on numView.
     */
    private ListPopupWindow quantityPopup;
    private PresentNumberAdapter quantityAdapter;
    private View contentView;
    private View personLayout;
    private View avatarLayout;
    private TextView nicknameView;
    private ImageView allAvatarView;
    private ImageView avatarView;
    private TextView playerNumView;
    private RecyclerView avatarRecycler;
    private EasyPresentPersonAvatarAdapter avatarAdapter;
    private EasyPresentPersonDialog personListDialog;
    private TextView diamondNumView;
    private TextView coinNumView;
    private RechargeFragment rechargeDialog;
    /**
     * Starts as the "person_list" argument and can be null. updatePersonList replaces it with a
     * copy.
     */
    private ArrayList<PersonPopItem> personList;
    /**
     * Written only by showPerson. When null, no receiver is chosen, the content header is hidden,
     * and submit asks for a receiver.
     */
    private PersonPopItem selectedPerson;

    private String toUid;
    private String toNickname;
    private boolean forceHidePersonList;
    private boolean isGroup;
    /**
     * Read from the bundle, defaulting to 1. The value 4 turns on the tabs, the avatar strip
     * (unless forceHidePersonList is set), family gifts and gift tags.
     */
    private int entryType;
    private int itemWidth;
    private int itemHeight;
    private String roomNo;
    private TabLayout tabLayout;
    private LrsRecyclerView luckBoxRecycler;
    private ImageView helpButton;
    private EasyLuckBoxAdapter luckBoxAdapter;
    private View tabFrameView;
    /**
     * 0 while the gift tab is active and 1 on the lucky-box tab. The submit handler branches on
     * it.
     */
    private int tabIndex = 0;
    /**
     * Uptime in milliseconds of the last handled balance error, used to throttle onResourceError
     * to one reaction per second.
     */
    private long lastToastTime = 0;
    /**
     * The last gift reported through onGiftSelected. It stays null until a gift is picked.
     */
    private GiftInfo selectedItem;

    PresentPanel(EasyPresentDialog dialog, Context context, PresentContract.View2 callback) {
        this.context = context;
        this.dialog = dialog;
        this.callback = callback;
    }

    void bindViews(View root) {
        viewPager = root.findViewById(ResourceHelper.getIdId("viewPager"));
        indicatorLayout = root.findViewById(ResourceHelper.getIdId("indicatorLayout"));
        numView = root.findViewById(ResourceHelper.getIdId("numView"));
        submitButton = root.findViewById(ResourceHelper.getIdId("btn_submit"));
        contentView = root.findViewById(ResourceHelper.getIdId("ll_content"));

        personLayout = root.findViewById(ResourceHelper.getIdId("ll"));
        avatarLayout = root.findViewById(ResourceHelper.getIdId("user_avatar_layout"));
        avatarRecycler = root.findViewById(ResourceHelper.getIdId("user_avatar_rv"));
        luckBoxRecycler = root.findViewById(ResourceHelper.getIdId("lucky_box_rv"));
        tabFrameView = root.findViewById(ResourceHelper.getIdId("tabFrameView"));
        tabLayout = root.findViewById(ResourceHelper.getIdId("tabLayout"));
        helpButton = root.findViewById(ResourceHelper.getIdId("btn_help"));

        allAvatarView = root.findViewById(ResourceHelper.getIdId("user_avatar_all"));
        diamondNumView = root.findViewById(ResourceHelper.getIdId("diamond_num_tv"));
        coinNumView = root.findViewById(ResourceHelper.getIdId("coin_num_tv"));
        arrowView = root.findViewById(ResourceHelper.getIdId("arrowView"));
        nicknameView = root.findViewById(ResourceHelper.getIdId("nickname"));
        avatarView = root.findViewById(ResourceHelper.getIdId("avatarView"));
        playerNumView = root.findViewById(ResourceHelper.getIdId("player_num"));
        // Keeps the indicator dots in step with the visible page.
        viewPager.addOnPageChangeListener(this);

        // Computes four columns across the screen, less two 6dp side margins and three 0dp gaps.
        // Example at density 3 on a 1080px screen: (1080 - 36 - 0) / 4 = 261px wide, and 261 *
        // 0.77 = 200.97 is truncated to 200px high.
        itemWidth =
                (DensityUtil.getScreenWidth(root.getContext())
                                - DensityUtil.dpToPx(root.getContext(), 6) * 2
                                - DensityUtil.dpToPx(root.getContext(), 0) * 3)
                        / 4;
        itemHeight = (int) (itemWidth * 0.77f);

        // The pager is sized to show exactly two rows, each an image plus 40dp for text, plus 5dp
        // and the pager's own padding. With the example above that is (200 + 120) * 2 + 15 = 655px
        // before padding.
        int pagerHeight =
                viewPager.getPaddingTop()
                        + viewPager.getPaddingBottom()
                        + DensityUtil.dpToPx(root.getContext(), 5)
                        + (itemHeight + DensityUtil.dpToPx(root.getContext(), 40)) * 2;
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        lp.height = pagerHeight;
        viewPager.setLayoutParams(lp);
    }

    public void setData(List<GiftInfo> list) {
        // A null list means loading failed. A message is shown and the previous adapter stays in
        // place.
        if (list == null) {
            dialog.showMessage("加载错误");
        } else {
            final List<GiftInfo> mergeList = new ArrayList<>();
            // For entry type 4, family gifts come first in the merged list. The lucky-box list is
            // filled here when its adapter exists. applyArguments calls loadGiftList before
            // creating luckBoxAdapter, so a synchronous result would pass this null check and skip
            // the fill.
            if (entryType == 4) {
                mergeList.addAll(EasyPresentManager.getInstance().getFamilyGifts());
                mergeList.addAll(list);

                if (luckBoxAdapter != null) {
                    luckBoxAdapter.setNewData(EasyPresentManager.getInstance().getPackages());
                    luckBoxRecycler.setUseEmptyViewImm(true);
                }
            } else {
                mergeList.addAll(list);
            }

            // A new pager adapter is built on each call. The panel passes itself as the
            // PresentCallback, so grid picks reach onGiftSelected. Tags are shown only for entry
            // type 4.
            adapter =
                    new PresentPagerAdapter(
                            mergeList,
                            this,
                            itemWidth,
                            itemHeight,
                            entryType == 4);

            viewPager.setAdapter(adapter);
            addIndicators(adapter.getPageCount());
        }
    }

    /**
     * Old dots are removed first so repeated setData calls do not stack them. A single page gets
     * no dots, and the first dot starts selected.
     */
    private void addIndicators(int count) {
        indicatorLayout.removeAllViews();
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                ImageView view = new ImageView(ResourceHelper.getContext());
                view.setImageResource(
                        ResourceHelper.getDrawableId("indicator_bottom_common_selection"));
                view.setSelected(i == 0);
                indicatorLayout.addView(view);
            }
        }
    }

    private void clearIndicatorSelection() {
        if (indicatorLayout.getChildCount() > 0) {
            for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                indicatorLayout.getChildAt(i).setSelected(false);
            }
        }
    }

    void applyArguments(Bundle bundle) {
        // These defaults apply when the dialog was opened without the matching arguments.
        entryType = bundle.getInt("entry_type", 1);
        personList = bundle.getParcelableArrayList("person_list");
        roomNo = bundle.getString("roomNo", null);
        isGroup = bundle.getBoolean("isGroup", false);
        forceHidePersonList = bundle.getBoolean("forceHidePersonList", false);
        toUid = bundle.getString("toUid", "");
        toNickname = bundle.getString("toNickname", "");

        // Requests the gift list before the lucky-box adapter below exists.
        callback.loadGiftList();
        refreshCoins();

        if (showsPersonEntry() && !forceHidePersonList) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }

        // In gift mode, the horizontal avatar strip, which supports selecting several people,
        // replaces the single-receiver header. avatarAdapter is created only in this branch and
        // stays null otherwise.
        if (!isGiftMode()) {
            personLayout.setVisibility(View.VISIBLE);
            avatarLayout.setVisibility(View.GONE);
        } else {
            personLayout.setVisibility(View.GONE);
            avatarLayout.setVisibility(View.VISIBLE);

            avatarRecycler.setLayoutManager(
                    new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            avatarAdapter = new EasyPresentPersonAvatarAdapter();
            avatarRecycler.setAdapter(avatarAdapter);

            avatarAdapter.setNewData(personList);
            avatarAdapter.setOnItemClickListener(
                    new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Each tap flips that person's membership in the adapter's selection.
                            avatarAdapter.toggleItem(
                                    (PersonPopItem) avatarAdapter.getItem(position));
                        }
                    });

            ViewExtKt.setThrottledClickListener(
                    allAvatarView,
                    500L,
                    new Function1<View, Unit>() {
                        @Override
                        public Unit invoke(View view) {
                            // The "all" button makes the whole current personList the selection.
                            avatarAdapter.replaceSelection(personList);
                            return null;
                        }
                    });
        }

        if (entryType == 4) {
            // The lucky-box list starts hidden with its empty view off. setData switches the empty
            // view on once packages are loaded.
            luckBoxRecycler.setEmptyText("敬请期待");
            luckBoxRecycler.setUseEmptyViewImm(false);
            luckBoxRecycler.setVisibility(View.GONE);
            tabFrameView.setVisibility(View.VISIBLE);
            helpButton.setVisibility(View.GONE);

            tabIndex = 0;
            tabLayout.addTab(tabLayout.newTab().setText("礼物").setTag("gift"));
            // The box tab exists only if packages are already known at this moment. If packages
            // arrive later, no box tab is added.
            if(!EasyPresentManager.getInstance().getPackages().isEmpty()) {
                tabLayout.addTab(tabLayout.newTab().setText("幸运礼盒").setTag("box"));
            }
            // The listener is attached after the tabs are added, so the automatic selection of the
            // first tab never reaches it. For that reason tabIndex is set to 0 by hand above.
            tabLayout.addOnTabSelectedListener(
                    new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            if ("gift".equals(tab.getTag())) {
                                luckBoxRecycler.setVisibility(View.GONE);
                                numView.setVisibility(View.VISIBLE);
                                allAvatarView.setVisibility(View.VISIBLE);
                                if (avatarAdapter != null) {
                                    avatarAdapter.setSingleSelect(true);
                                }

                                tabIndex = 0;
                                helpButton.setVisibility(View.GONE);
                            } else if ("box".equals(tab.getTag())) {
                                // Lucky boxes take no quantity, so the quantity popup is closed
                                // and numView hidden. The avatar strip also leaves single-select
                                // mode while this tab is active.
                                luckBoxRecycler.setVisibility(View.VISIBLE);
                                if (quantityPopup != null && quantityPopup.isShowing()) {
                                    quantityPopup.dismiss();
                                }
                                numView.setVisibility(View.GONE);
                                allAvatarView.setVisibility(View.GONE);
                                if (avatarAdapter != null) {
                                    avatarAdapter.setSingleSelect(false);
                                }

                                helpButton.setVisibility(View.VISIBLE);
                                tabIndex = 1;
                            }
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {}

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {}
                    });

            // Four columns, matching the four-column width used for itemWidth.
            luckBoxRecycler.setLayoutManager(new GridLayoutManager(context, 4));
            luckBoxAdapter = new EasyLuckBoxAdapter(itemWidth, itemHeight);
            luckBoxRecycler.setAdapter(luckBoxAdapter);
            luckBoxAdapter.setOnItemClickListener(
                    new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(
                                BaseQuickAdapter adapter, View view, int position) {
                            // The choice lives in the adapter. Submit reads getSelectedPosition,
                            // where -1 means nothing is picked.
                            luckBoxAdapter.setSelectedPosition(position, true);
                        }
                    });

            ViewExtKt.setThrottledClickListener(
                    helpButton,
                    500L,
                    new Function1<View, Unit>() {
                        @Override
                        public Unit invoke(View view) {
                            WebViewActivity.start(
                                    context,
                                    "幸运礼盒说明",
                                    ServerAddressManager.getInstance()
                                            .buildApiUrl("live/xingyunlihe.html"));
                            return null;
                        }
                    });

        } else {
            tabFrameView.setVisibility(View.GONE);
        }

        // The receiver named in the arguments is preselected. A null value falls back through
        // selectPerson.
        String uid = bundle.getString("userId", null);
        selectPerson(uid);
    }

    /**
     * Every entry type for which isGiftMode is true also passes this check.
     */
    private boolean showsPersonEntry() {
        return entryType == 2
                || entryType == 7
                || entryType == 4;
    }

    private boolean isGiftMode() {
        return entryType == 4 && !forceHidePersonList;
    }

    /**
     * True for every entry type except 7 and 4. Only these types show a player number and get a
     * full-list flag in the person dialog.
     */
    private boolean supportsPersonList() {
        return entryType != 7 && entryType != 4;
    }

    /**
     * Stays null until the person dialog has been created in togglePersonList.
     */
    String getCurrentUid() {
        return personListDialog != null ? personListDialog.getCurrentUserId() : null;
    }

    /**
     * A null uid falls back to the dialog's current receiver. An empty uid, or one not in the
     * list, picks the first person. Example: uid "b" with list [a, b] finds index 1 and shows b,
     * while uid "z" gets -1 and shows a. An empty or null list clears the receiver.
     */
    void selectPerson(String uid) {
        if (uid == null) {
            uid = getCurrentUid();
        }

        if (personList != null && personList.size() > 0) {
            final PersonPopItem item;
            if (TextUtils.isEmpty(uid)) {
                item = personList.get(0);
            } else {
                // The match is made by equals against a probe PersonPopItem built from the uid
                // alone.
                int index = personList.indexOf(new PersonPopItem(uid, 0, null, null));
                item =
                        index > -1 && index < personList.size()
                                ? personList.get(index)
                                : personList.get(0);
            }
            showPerson(item);
        } else {
            showPerson(null);
        }
    }

    void bindListeners() {
        numView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (quantityPopup == null) {
                            initQuantityPopup();
                        }

                        if (!quantityPopup.isShowing()) {
                            quantityPopup.show();
                        }
                    }
                });

        personLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // false means toggle: open the person list if closed, or close it if open.
                        togglePersonList(false);
                    }
                });

        View.OnClickListener rechargeClick =
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // One RechargeFragment is reused. A tap while it is showing closes it.
                        // Otherwise the person list is closed first, and the fragment is shown
                        // only if no fragment tagged "recharge" is already added, so two quick
                        // taps cannot add it twice.
                        if (rechargeDialog == null) {
                            rechargeDialog = RechargeFragment.newInstance(1);
                        }

                        if (rechargeDialog.isDialogShowing()) {
                            rechargeDialog.dismiss();
                        } else {
                            togglePersonList(true);
                            FragmentManager fm = dialog.getChildFragmentManager();
                            Fragment f = fm.findFragmentByTag("recharge");
                            if (f == null || !f.isAdded()) {
                                rechargeDialog.show(dialog.getChildFragmentManager(), "recharge");
                            }
                        }
                    }
                };

        diamondNumView.setOnClickListener(rechargeClick);
        coinNumView.setOnClickListener(rechargeClick);
        submitButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tabIndex == 0) {
                            // numView holds the number chosen in the quantity popup. Text such as
                            // "99" parses to 99, and text with any non-digit leaves the quantity
                            // at 1.
                            String numText = numView.getText().toString();
                            int num = 1;
                            if (TextUtils.isDigitsOnly(numText)) {
                                num = Integer.parseInt(numText);
                            }

                            // The receiver check comes before the gift check. In gift mode, at
                            // least one avatar must also be selected.
                            if (selectedPerson == null
                                    || (isGiftMode()
                                            && avatarAdapter.getSelected().size() <= 0)) {
                                dialog.showMessage("请选择送礼对象");
                            } else if (selectedItem == null) {
                                dialog.showMessage("请选择礼物");
                            } else {
                                PresentMessage message =
                                        new PresentMessage(
                                                        entryType,
                                                        selectedItem,
                                                        selectedPerson,
                                                        toUid,
                                                        toNickname)
                                                .setQuantity(num)
                                                .setAnonymous(isGroup)
                                                .setTag(roomNo);

                                // In gift mode the message targets every selected user id.
                                // Otherwise it carries selectedPerson alone.
                                if (isGiftMode()) {
                                    message.setTargets(avatarAdapter.getSelectedUserIds());
                                }

                                callback.sendGift(message);
                            }
                        } else {
                            // Uses the same receiver rule as the gift tab. Only the first selected
                            // avatar receives the box, even though this tab allows several
                            // selections.
                            if (selectedPerson != null
                                    && (!isGiftMode() || !avatarAdapter.getSelected().isEmpty())) {
                                if (luckBoxAdapter == null
                                        || luckBoxAdapter.getSelectedPosition() == -1) {
                                    dialog.showMessage("请选择幸运礼盒");
                                } else {
                                    final PersonPopItem person;
                                    if (isGiftMode()) {
                                        person = avatarAdapter.getSelected().get(0);
                                    } else {
                                        person = selectedPerson;
                                    }

                                    String uid = person == null ? null : person.getUserId();
                                    if (uid == null) {
                                        dialog.showMessage("请选择送礼对象");
                                    } else {
                                        GiftItem luckBox =
                                                luckBoxAdapter.getItem(
                                                        luckBoxAdapter.getSelectedPosition());
                                        ReceiveMetaInfo present =
                                                new ReceiveMetaInfo(uid, luckBox.id);
                                        callback.sendLuckyGift(present);
                                    }
                                }
                            } else {
                                dialog.showMessage("请选择送礼对象");
                            }
                        }
                    }
                });
    }

    private void togglePersonList(boolean dismissOnly) {
        if (showsPersonEntry()) {
            // The person list opens only for entry types 2, 7 and 4, only with a non-empty list,
            // and never when forced hidden.
            if (personList == null || personList.size() == 0 || forceHidePersonList) {
                return;
            }

            if (dismissOnly) {
                if (personListDialog != null && personListDialog.isDialogShowing()) {
                    personListDialog.dismiss();
                }
            } else {
                if (personListDialog == null) {
                    // The dialog is built once, with the receiver, height, list and flag as they
                    // are at that moment. Later calls reuse it unchanged.
                    personListDialog =
                            EasyPresentPersonDialog.newInstance(
                                    selectedPerson == null ? null : selectedPerson.getUserId(),
                                    dialog.getContentView().getMeasuredHeight(),
                                    personList,
                                    supportsPersonList());

                    personListDialog.setOnPersonSelectListener(this);
                }

                if (personListDialog.isDialogShowing()) {
                    // The arrow turns to 180 degrees when the list closes and back to 0 when it
                    // opens.
                    arrowView.animate().rotation(180).setDuration(200).start();
                    personListDialog.dismiss();
                } else {
                    personListDialog.show(dialog.getChildFragmentManager(), "person_list");
                    arrowView.animate().rotation(0).setDuration(200).start();
                }
            }
        }
    }

    private void initQuantityPopup() {
        quantityPopup = new ListPopupWindow(context);
        List<PresentNumber> numbers =
                Arrays.asList(
                        new PresentNumber("x99", 99, true),
                        new PresentNumber("x10", 10, true),
                        new PresentNumber("x1", 1, true));
        quantityAdapter = new PresentNumberAdapter(context, numbers);
        // Index 2 is the x1 entry, which matches the default quantity of 1. notify is false
        // because the popup has not been shown yet.
        quantityAdapter.setSelectedIndex(2, false);

        quantityPopup.setAdapter(quantityAdapter);
        quantityPopup.setBackgroundDrawable(
                ContextCompat.getDrawable(
                        context, ResourceHelper.getDrawableId("present_person_list_bg")));
        quantityPopup.setAnchorView(numView);
        quantityPopup.setContentWidth(DensityUtil.dpToPx(context, 46));
        quantityPopup.setModal(true);
        quantityPopup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        quantityPopup.setDropDownGravity(Gravity.TOP);
        quantityPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        quantityPopup.setListSelector(new ColorDrawable(0));

        quantityPopup.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> parent, View view, int position, long id) {
                        quantityPopup.dismiss();
                        PresentNumber item = (PresentNumber) parent.getItemAtPosition(position);
                        // numView receives only the bare number, which the submit handler parses.
                        numView.setText(String.valueOf(item.getNumber()));
                        quantityAdapter.setSelectedIndex(position, true);
                    }
                });
        // Together with TOP gravity and the -6dp offset, the 46dp-wide list is placed relative to
        // numView.
        quantityPopup.setVerticalOffset(-DensityUtil.dpToPx(context, 6));
    }

    private void showPerson(PersonPopItem item) {
        selectedPerson = item;
        if (personListDialog != null && item != null) {
            personListDialog.setCurrentUserId(item.getUserId());
        }

        // A null receiver hides the whole content area. In gift mode, a receiver is selected in
        // the avatar strip instead of filling the header.
        if (item == null) {
            contentView.setVisibility(View.GONE);
        } else {
            if (isGiftMode()) {
                if (avatarAdapter != null) {
                    avatarAdapter.selectItem(item);
                }
            } else {
                contentView.setVisibility(View.VISIBLE);
                nicknameView.setText(item.getDisplayName());

                if (supportsPersonList()) {
                    playerNumView.setText(String.valueOf(item.getPlayerNum()));
                    // The player number is shown only when it is positive.
                    playerNumView.setVisibility(item.getPlayerNum() <= 0 ? View.GONE : View.VISIBLE);
                } else {
                    playerNumView.setVisibility(View.GONE);
                }

                ImageLoader2.loadUrlIntoView(context, avatarView, item.getAvatarUrl());
            }
        }
    }

    @Override
    public void onPersonSelected(int position, PersonPopItem item) {
        showPerson(item);
    }

    public void refreshCoins() {
        diamondNumView.setText(
                AppUtils.formatCount(UserSession.getInstance().getStorage().getPrimaryCount()));
        coinNumView.setText(
                AppUtils.formatCount(UserSession.getInstance().getStorage().getSecondaryCount()));
    }

    public void onResourceError(BalanceNotEnoughEvent event) {
        // Events within 1000 ms of the last handled one are ignored. lastToastTime is updated even
        // for codes outside the three listed. Example: events at t and t+600 ms show one message,
        // and another at t+1500 ms shows again. Each of the three codes shows its own message and
        // then opens recharge through the diamond view's click.
        if (SystemClock.uptimeMillis() - lastToastTime > 1000) {
            switch (event.code) {
                case 511:
                    dialog.showMessage("你的钻石不足，请充值");
                    diamondNumView.performClick();
                    break;
                case 512:
                    dialog.showMessage("你的金币不足，请充值");
                    diamondNumView.performClick();
                    break;
                case 513:
                    dialog.showMessage("你的道具不足，请充值");
                    diamondNumView.performClick();
                    break;
            }
            lastToastTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        clearIndicatorSelection();
        // The bounds check covers a single page, for which addIndicators created no dots.
        if (position < indicatorLayout.getChildCount()) {
            indicatorLayout.getChildAt(position).setSelected(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * Detaches the panel from the pager and from the adapter's listener, so neither calls back
     * into it afterwards.
     */
    public void release() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }

        if (adapter != null) {
            adapter.clearListener();
        }
    }

    @Override
    public void onGiftSelected(GiftInfo item) {
        selectedItem = item;
    }

    @Override
    public void onBagItemSelected(BagpackResponse.ItemsSimple item) {}

    /**
     * The room's receivers changed: the panel takes the new list and keeps the chosen receiver
     * while still there, else the first. An event without a list keeps the current one.
     */
    void updatePersonList(ArrayList<PersonPopItem> list) {
        if (list == null) {
            return;
        }
        // Copied, so later changes to the caller's list do not alter the panel's list.
        personList = new ArrayList<>(list);
        if (avatarAdapter != null) {
            avatarAdapter.setNewData(personList);
        }
        // Re-selects the current receiver by id in the new list.
        selectPerson(selectedPerson == null ? null : selectedPerson.getUserId());
    }

    /**
     * Hands the current personList to the avatar adapter's retainSelection. Outside gift mode
     * avatarAdapter is null and nothing happens.
     */
    void refreshAvatars(PersonListChangedEvent event) {
        if (avatarAdapter != null) {
            avatarAdapter.retainSelection(personList);
        }
    }
}
