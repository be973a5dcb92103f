/*
 * A centered action menu offering discuss, copy, report and delete entries. newInstance packs a
 * type (1, 2 or 3) and self, owner and head-click flags into arguments, and onCreate reads them
 * back. applyWindowLayout sizes the window and initViews picks which entries and title are visible
 * from those values. Any tap on an entry is forwarded to the optional DynamicActionListener, and
 * the dialog then always dismisses.
 */
package com.zenmelin.lrs.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

public class DynamicOperateDialog extends BaseDialogFragment implements View.OnClickListener {
    public static final String TAG = DynamicOperateDialog.class.getSimpleName();

    @Override
    protected String getPageName() {
        return TAG;
    }

    private FlexboxLayout flexboxLayout;

    private FrameLayout titleLayout;
    private View discussView, reportView, deleteView, copyView;
    private int dialogType;
    private boolean isSelf,isOwner;
    private boolean isHeadClick;

    /**
     * The four keys written here are exactly the ones onCreate reads, so a new option must be
     * added in both places.
     */
    public static DynamicOperateDialog newInstance(int type, boolean self, boolean owner, boolean isHeadClick) {
        Bundle args = new Bundle();
        args.putInt("type",type);
        args.putBoolean("self",self);
        args.putBoolean("owner",owner);
        args.putBoolean("head_click",isHeadClick);
        DynamicOperateDialog fragment = new DynamicOperateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is assumed non-null, so the dialog must be built through newInstance.
        dialogType = getArguments().getInt("type");
        isSelf = getArguments().getBoolean("self");
        isOwner = getArguments().getBoolean("owner");
        isHeadClick = getArguments().getBoolean("head_click");
    }

    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void applyWindowLayout() {
        dialog.getWindow().setBackgroundDrawableResource(ResourceHelper.getDrawableId("ui_scale_commonbg_04"));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is 82% of the screen except for type 1 or 2 when the viewer is not self but is
        // owner, which gets the full width. On a 1080 px screen, 1080 × 0.82 = 885.6 is truncated
        // to 885.
        if (dialogType == 1 || dialogType == 2) {
            if (isSelf) {
                lp.width = (int) (DensityUtil.getScreenWidth(context) * 0.82f);
            } else if(isOwner) {
                lp.width = DensityUtil.getScreenWidth(context);
            } else {
                lp.width = (int) (DensityUtil.getScreenWidth(context) * 0.82f);
            }
        } else {
            lp.width = (int)( DensityUtil.getScreenWidth(context) * 0.82f);
        }
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_dynamic_operate");
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        flexboxLayout = rootView.findViewById(ResourceHelper.getIdId("flexboxLayout"));

        titleLayout = rootView.findViewById(ResourceHelper.getIdId("title"));
        discussView = rootView.findViewById(ResourceHelper.getIdId("dynamic_discuss"));
        copyView = rootView.findViewById(ResourceHelper.getIdId("dynamic_copy"));
        reportView = rootView.findViewById(ResourceHelper.getIdId("dynamic_report"));
        deleteView = rootView.findViewById(ResourceHelper.getIdId("dynamic_delete"));

        // Type 3 always hides discuss and copy, shows the title unless opened from a head click,
        // and offers delete to self and report to everyone else.
        if (dialogType == 3) {
            if (isHeadClick) {
                titleLayout.setVisibility(View.GONE);
            } else {
                titleLayout.setVisibility(View.VISIBLE);
            }
            if (isSelf) {
                discussView.setVisibility(View.GONE);
                reportView.setVisibility(View.GONE);
                copyView.setVisibility(View.GONE);
                deleteView.setVisibility(View.VISIBLE);
            } else {
                discussView.setVisibility(View.GONE);
                copyView.setVisibility(View.GONE);
                reportView.setVisibility(View.VISIBLE);
                deleteView.setVisibility(View.GONE);
            }
        } else if (dialogType == 1) {
            titleLayout.setVisibility(View.GONE);
            if (isSelf) {
                copyView.setVisibility(View.VISIBLE);
                reportView.setVisibility(View.GONE);
                deleteView.setVisibility(View.VISIBLE);
            } else if (isOwner) {
                copyView.setVisibility(View.VISIBLE);
                reportView.setVisibility(View.VISIBLE);
                deleteView.setVisibility(View.VISIBLE);
            } else {
                copyView.setVisibility(View.VISIBLE);
                reportView.setVisibility(View.VISIBLE);
                deleteView.setVisibility(View.GONE);
            }
            if (isHeadClick) {
                discussView.setVisibility(View.GONE);
            } else {
                discussView.setVisibility(View.VISIBLE);
            }

        } else if (dialogType == 2) {
            titleLayout.setVisibility(View.GONE);
            if (isSelf) {
                discussView.setVisibility(View.VISIBLE);
                copyView.setVisibility(View.VISIBLE);
                reportView.setVisibility(View.GONE);
                deleteView.setVisibility(View.VISIBLE);
            } else if(isOwner) {
                discussView.setVisibility(View.VISIBLE);
                copyView.setVisibility(View.VISIBLE);
                reportView.setVisibility(View.VISIBLE);
                deleteView.setVisibility(View.VISIBLE);
            } else {
                discussView.setVisibility(View.VISIBLE);
                copyView.setVisibility(View.VISIBLE);
                reportView.setVisibility(View.VISIBLE);
                deleteView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void initData() {
        discussView.setOnClickListener(this);
        reportView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        copyView.setOnClickListener(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    public void onClick(View v) {
        // Ids are resolved through ResourceHelper at click time and compared one by one. Clicks
        // from any other view fall through to the dismiss.
        if (v.getId() == ResourceHelper.getIdId("dynamic_discuss")) {
            if (listener != null) {
                listener.onDiscussClick();
            }
        } else if (v.getId() == ResourceHelper.getIdId("dynamic_report")) {
            if (listener != null) {
                listener.onReportClick();
            }
        } else if (v.getId() == ResourceHelper.getIdId("dynamic_copy")){
            if (listener != null) {
                listener.onCopyClick();
            }
        } else if (v.getId() == ResourceHelper.getIdId("dynamic_delete")) {
            if (listener != null) {
                listener.onDeleteClick();
            }
        }
        // The dismiss runs whether or not a listener handled the click, and it is allowed after
        // state has been saved.
        dismissAllowingStateLoss();
    }


    /**
     * The listener is not stored in the arguments, so a recreated dialog has none until
     * setListener is called again, and taps then only dismiss.
     */
    private DynamicActionListener listener;

    public void setListener(DynamicActionListener listener) {
        this.listener = listener;
    }

    public interface DynamicActionListener {

        void onDiscussClick();
        void onReportClick();

        void onCopyClick();

        void onDeleteClick();
    }
}
