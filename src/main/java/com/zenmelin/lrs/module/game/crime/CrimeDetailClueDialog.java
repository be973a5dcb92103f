/*
 * Dialog listing every clue in a Csi.SViewClues message. Death and location clues go into their
 * own sections. Clues of type 2 fill up to four slots in order, and the first clue of type 3 fills
 * a fifth section. Each section is a ViewGroup whose child 0 must be a TextView title and whose
 * child 1 must be a FlexboxLayout. fillClue looks the clue's category up in CrimeDataCache and
 * adds one TextView per detail to that flex row.
 */
package com.zenmelin.lrs.module.game.crime;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部线索
 */

public class CrimeDetailClueDialog extends CompatDialog{

    private Csi.SViewClues clues;

    private ViewGroup deadLayout;
    private ViewGroup locationLayout;
    private ViewGroup otherDetailLayout;

    private List<ViewGroup> otherLayouts;

    private View closeButton;

    public CrimeDetailClueDialog(Context context, Csi.SViewClues clues) {
        super(context);
        this.clues = clues;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("layout_crime_all_clue");
    }

    @Override
    protected void bindViews(View view) {
        deadLayout = (ViewGroup) view.findViewById(ResourceHelper.getIdId("main_dead_layout"));
        locationLayout = (ViewGroup) view.findViewById(ResourceHelper.getIdId("main_location_layout"));

        otherLayouts = new ArrayList<ViewGroup>(4);
        // The loop builds the ids other_detail_layout_01 through _04; the fifth section, _05, is
        // bound separately below.
        for (int i = 1; i < 5; i++) {
            otherLayouts.add((ViewGroup) view.findViewById(ResourceHelper.getIdId("other_detail_layout_0" + i) ));
        }

        otherDetailLayout = (ViewGroup) view.findViewById(ResourceHelper.getIdId("other_detail_layout_05"));

        closeButton = view.findViewById(ResourceHelper.getIdId("btn_close"));
    }

    @Override
    protected void initData() {
        // 死亡原因
        fillClue(deadLayout,clues.getDeath());
        // 死亡位置
        fillClue(locationLayout, clues.getLocation());
        // 其他
        List<Csi.Clue> otherClues = new ArrayList<Csi.Clue>(4);
        for (Csi.Clue clue: clues.getClueListList()) {
            if (clue.getClueType() == 2) {
                otherClues.add(clue);
            }
        }
        // Slots are filled in list order. With six type-2 clues the last two are dropped, and with
        // fewer than four the remaining slots keep their layout content.
        for (int i = 0; i < otherClues.size(); i++) {
            if (otherLayouts.size() > i) {
                fillClue(otherLayouts.get(i), otherClues.get(i));
            }
        }
        // first clue of type 3, if any
        Csi.Clue multiClue = null;
        for (Csi.Clue clue: clues.getClueListList()) {
            if (clue.getClueType() == 3) {
                multiClue = clue;
                break;
            }
        }
        if (multiClue != null) {
            fillClue(otherDetailLayout, multiClue);
        } else {
            // With no type-3 clue, only the fifth section's flex row is hidden; its title stays
            // visible.
            otherDetailLayout.getChildAt(1).setVisibility(View.GONE);
        }
    }

    private void fillClue(ViewGroup viewGroup, Csi.Clue clue) {
        TextView titleView = null;
        FlexboxLayout textViews = null;

        // If a section's children are not a TextView and a FlexboxLayout, these casts throw
        // ClassCastException.
        titleView = (TextView) viewGroup.getChildAt(0);
        textViews = (FlexboxLayout) viewGroup.getChildAt(1);

        CrimeCategory category = CrimeDataCache.getInstance().getClue(clue.getClueId());
        // An unknown clue id leaves the section's title and detail row untouched.
        if (category != null) {
            titleView.setText(category.typeName);
            List<String> details = category.getDetailList();
            // Views are appended without removing any existing children of the flex row.
            for (int i = 0; i < details.size(); i++) {
                String detail = details.get(i);
                TextView textView = new TextView(getContext());
                textView.setTextSize(14);
                textView.setText(detail);
                // The detail whose index equals the clue's selectIndex is drawn in opaque red and
                // the rest in a fixed muted color. For example, selectIndex 2 with four details
                // highlights the third. A selectIndex outside the list highlights nothing.
                textView.setTextColor(clue.getSelectIndex() == i ? 0xffff0000 : 0xffafa69e);
                textViews.addView(textView);
            }
        }

    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog,window);
        // The width is 98% of the screen, truncated to int; for example, 1080 px gives 1058 px.
        window.setLayout((int)(DensityUtil.getScreenWidth(getContext()) * 0.98f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }

        });
    }

}
