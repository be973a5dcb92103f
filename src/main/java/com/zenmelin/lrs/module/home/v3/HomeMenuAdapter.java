/*
 * Adapter for the header's menu pages: each MenuEntry's type is registered with its layout, and
 * binding a type-0 page captures five of its buttons in fields and wires their clicks to the
 * HeaderListener passed in by HomeHeaderLayout. Those captured buttons let setDot toggle a badge
 * dot per HomeBadge and let triggerNoticeClick tap the notice button. Button fields stay null
 * until a type-0 page is bound, and each later bind replaces them.
 */
package com.zenmelin.lrs.module.home.v3;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.List;

class HomeMenuAdapter extends BaseMultiItemQuickAdapter<MenuEntry, BaseViewHolder> {

    private HomeHeaderLayout.HeaderListener listener;

    /**
     * Filled in when a page binds; a field may be null before then, which setDot and
     * triggerNoticeClick check.
     */
    private WFTextView roomButton;
    private WFTextView rankButton;
    private WFTextView taskButton;
    private WFTextView settingsButton;
    private WFTextView noticeButton;
    private WFTextView messageButton;
    private WFTextView mallButton;
    private WFTextView dailyButton;

    /**
     * Registers each entry's type with its layout before anything binds, so every type present in
     * data has a layout to inflate.
     */
    HomeMenuAdapter(List data) {
        super(data);
        // data must hold only MenuEntry objects; the unchecked cast throws ClassCastException
        // during iteration otherwise.
        for (MenuEntry entry : (List<MenuEntry>) data) {
            addItemType(entry.itemType, entry.layoutResId);
        }
    }

    @Override protected void convert(BaseViewHolder helper, MenuEntry item) {
        bindButtons(helper, item);
    }

    /**
     * Type 0 is the button page, type 1 binds nothing, and any other type is left as inflated.
     */
    protected void bindButtons(BaseViewHolder holder, MenuEntry item) {
        switch (item.getItemType()) {
            case 0:
                roomButton = (WFTextView) holder.getView(ResourceHelper.getIdId("btn_room"));
                rankButton = (WFTextView) holder.getView(ResourceHelper.getIdId("btn_rank"));
                taskButton = (WFTextView) holder.getView(ResourceHelper.getIdId("btn_task"));
                settingsButton = (WFTextView) holder.getView(ResourceHelper.getIdId("btn_settings"));
                noticeButton = (WFTextView) holder.getView(ResourceHelper.getIdId("btn_notice"));
                // Listeners are attached on every bind, replacing any earlier ones on the same
                // views.
                setClickListeners();
                break;
            case 1:
                bindEmptyView();
                break;
            default:
                break;
        }
    }

    private void bindEmptyView() {
    }

    private void setClickListeners() {
        roomButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The listener is read at click time, so a listener set after binding still takes
                // effect.
                if (getListener() == null) return;
                getListener().onRoomClick(view);
            }
        });
        rankButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (getListener() == null) return;
                getListener().onRankClick(view);
            }
        });
        taskButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (getListener() == null) return;
                getListener().onTaskClick(view);
            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (getListener() == null) return;
                getListener().onSettingsClick(view);
            }
        });
        noticeButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (getListener() == null) return;
                getListener().onNoticeClick(view);
            }
        });
    }

    /**
     * Toggles the dot on the button for the given badge, and ignores the call if that button is
     * not bound. No state is kept here, which is why HomeHeaderLayout stores the states and
     * reapplies them.
     */
    void setDot(HomeBadge badge, boolean v) {
        switch (badge) {
            case DAYLIY:
                if (dailyButton != null) {
                    dailyButton.setShowDot(v);
                }
                break;
            case MALL:
                if (mallButton != null) {
                    mallButton.setShowDot(v);
                }
                break;
            case Message:
                if (messageButton != null) {
                    messageButton.setShowDot(v);
                }
                break;
            case Room:
                if (roomButton != null) {
                    roomButton.setShowDot(v);
                }
                break;
            case RANK:
                if (rankButton != null) {
                    rankButton.setShowDot(v);
                }
                break;
            case TASK:
                if (taskButton != null) {
                    taskButton.setShowDot(v);
                }
                break;
            case Settings:
                if (settingsButton != null) {
                    settingsButton.setShowDot(v);
                }
                break;
            case NOTICE:
                if (noticeButton != null) {
                    noticeButton.setShowDot(v);
                }
                break;
            default:
                break;
        }
    }

    void setListener(HomeHeaderLayout.HeaderListener listener) {
        this.listener = listener;
    }

    @Nullable
    public HomeHeaderLayout.HeaderListener getListener() {
        return listener;
    }

    /**
     * performClick runs the notice button's click listener, so the effect matches a user tap;
     * nothing happens before the page is bound.
     */
    public void triggerNoticeClick() {
        if (noticeButton != null) {
            noticeButton.performClick();
        }
    }
}
