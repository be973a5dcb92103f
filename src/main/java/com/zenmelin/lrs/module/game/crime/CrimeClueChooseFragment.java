/*
 * Shows and submits clue choices for a crime-scene round in one of three modes, chosen by the
 * "chooseType" argument. Mode 0 is a location list, mode 1 is a death cause plus two secondary
 * pickers, and mode 2 swaps one secondary clue for a backup detail. newInstance packs the mode and
 * the clue message into arguments; initViews parses them and sets which views show, initData fills
 * the pickers from CrimeDataCache by role, and initListeners wires the input. A witness edits the
 * pickers, each change goes to presenter.selectClue, and submit sends Csi.Clue messages through
 * presenter.provideClues. Any other role gets disabled pickers that applySelectedClue moves to
 * match incoming selections, matched by the clue id each picker holds as its "tag_choose_layout"
 * tag.
 */
package com.zenmelin.lrs.module.game.crime;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zenmelin.lrs.base.BaseFragment;
import com.zenmelin.lrs.widget.wheel.ScrollPickerView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnClickListener so that one onClick handles both the submit button and the two mode-2
 * checkboxes, told apart by view id.
 */
public class CrimeClueChooseFragment extends BaseFragment implements View.OnClickListener {

    private CrimeHorizontalChooseLayout deadChooseLayout;//死因
    private GridView locationGridView;//地点线索
    private TextView tvLocation;
	private ClueAdapter locationAdapter;
    /**
     * Index of the last tapped location, sent on submit. It starts at 0 to match the first item
     * that initData preselects, and only local taps change it; applySelectedClue does not.
     */
    private int selectedLocationIndex = 0;//地点线索
    private CrimeHorizontalChooseLayout chooseLayout01;
    private CrimeHorizontalChooseLayout chooseLayout02;
    private CrimeHorizontalChooseLayout replaceChooseLayout;//二级线索替换
    private TextView mainTextLabel;

    /**
     * Clue message parsed from the arguments in initViews. initData, showLocationText and
     * showDeadAndLocation read the location, death and clue list from it.
     */
    private Csi.SViewClues viewClues;
    /**
     * Built only in mode 2 and null in modes 0 and 1, so the loops in initData, initListeners and
     * getCheckedClue check it for null first.
     */
    private List<CheckBox> checkBoxes;//二级线索
    /**
     * Taken from the host activity. It receives live picks through selectClue and final choices
     * through provideClues.
     */
    private CrimeContract.CrimeMainView presenter;
    private CrimeInstrumentLayout instrumentLayout01;
    private CrimeInstrumentLayout instrumentLayout02;
    private TextView submitButton;
    private CrimeMainActivity activity;

    private TextView locationView;//证人才看见的地点和死因
    private TextView deadReasonView;//证人才看见的地点和死因
    private TextView numView;//证人才看见的数字印章
    private View witnessViewGroup;
    private ImageView imageView;//非证人看见的图片
    private TextView tipTextView;//非证人看见的图片提示
    private TextView descView;
    /** 0地点；1死因；2替换二级线索 */
    private int chooseType = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity and presenter are set only when the host is a CrimeMainActivity. The submit
        // handlers check activity for null before refreshing or showing a toast.
        if (context instanceof CrimeMainActivity) {
            this.activity = (CrimeMainActivity) context;
            presenter = (CrimeContract.CrimeMainView) this.activity.presenter;
        }
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        // Missing arguments leave chooseType at 0, the location mode, and leave viewClues unset.
        Bundle args = getArguments();
        if (args != null) {
            chooseType = args.getInt("chooseType", 0);
            try {
                // The clue message travels as protobuf bytes inside a ByteString, which is
                // Serializable. A parse failure is only logged, so viewClues then stays null.
                viewClues = Csi.SViewClues.parseFrom((ByteString) args.getSerializable("clues"));
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }

        witnessViewGroup = v.findViewById(ResourceHelper.getId("witnessViewGroup"));
        tipTextView = (TextView) v.findViewById(ResourceHelper.getId("tipTextView"));
        // The tip resource is parsed as HTML so that markup in the string renders as styled text.
        tipTextView.setText(Html.fromHtml(ResourceHelper.getString("witness_action_tip")));
        imageView = (ImageView) v.findViewById(ResourceHelper.getId("imageView"));

        descView = (TextView) v.findViewById(ResourceHelper.getId("desc"));
        submitButton = (TextView) v.findViewById(ResourceHelper.getId("btn_submit"));
        numView = (TextView) v.findViewById(ResourceHelper.getId("numView"));
        deadReasonView = (TextView) v.findViewById(ResourceHelper.getId("deadReasonView"));
        locationView = (TextView) v.findViewById(ResourceHelper.getId("locationView"));
        instrumentLayout01 = (CrimeInstrumentLayout) v.findViewById(ResourceHelper.getId("mCrimeInstrumentView01"));
        instrumentLayout02 = (CrimeInstrumentLayout) v.findViewById(ResourceHelper.getId("mCrimeInstrumentView02"));
        View secondaryClueLayout = v.findViewById(ResourceHelper.getId("secondaryClueLayout"));
        deadChooseLayout = (CrimeHorizontalChooseLayout) v.findViewById(ResourceHelper.getId("deadChooseLayout"));
        chooseLayout01 = (CrimeHorizontalChooseLayout) v.findViewById(ResourceHelper.getId("chooseLayout01"));
        chooseLayout02 = (CrimeHorizontalChooseLayout) v.findViewById(ResourceHelper.getId("chooseLayout02"));
        mainTextLabel = (TextView) v.findViewById(ResourceHelper.getId("mainTextLabel"));
        locationGridView = (GridView) v.findViewById(ResourceHelper.getId("locationGridView"));
        tvLocation = (TextView) v.findViewById(ResourceHelper.getId("location_tv"));
        replaceChooseLayout = (CrimeHorizontalChooseLayout) v.findViewById(ResourceHelper.getId("replaceChooseLayout"));
        View replaceClueLayout = v.findViewById(ResourceHelper.getId("replaceClueLayout"));

        // There are exactly two boxes, one for each secondary clue that mode 2 can replace.
        // initData labels them in the order the type 2 clues appear in the message.
        if (chooseType == 2) {
            checkBoxes = new ArrayList<>();
            checkBoxes.add((CheckBox) v.findViewById(ResourceHelper.getId("checkbox01")));
            checkBoxes.add((CheckBox) v.findViewById(ResourceHelper.getId("checkbox02")));
        }

		// Each branch sets the visibility of the views its mode uses. replaceClueLayout is made
		// visible only in mode 2; otherwise it keeps the visibility from the layout file.
		if (chooseType == 0) {//选择主要线索（杀人地点）
            deadChooseLayout.setVisibility(View.GONE);
            locationGridView.setVisibility(View.VISIBLE);

			tvLocation.setVisibility(View.VISIBLE);
            mainTextLabel.setVisibility(View.VISIBLE);
            chooseLayout01.setVisibility(View.GONE);
            chooseLayout02.setVisibility(View.GONE);
            secondaryClueLayout.setVisibility(View.GONE);
        } else if (chooseType == 1) {//选择主要线索（死因）
            deadChooseLayout.setVisibility(View.VISIBLE);
            locationGridView.setVisibility(View.GONE);

			tvLocation.setVisibility(View.GONE);
            mainTextLabel.setVisibility(View.GONE);
            chooseLayout01.setVisibility(View.VISIBLE);
            chooseLayout02.setVisibility(View.VISIBLE);
            secondaryClueLayout.setVisibility(View.VISIBLE);
        } else if (chooseType == 2) {
            deadChooseLayout.setVisibility(View.GONE);
            locationGridView.setVisibility(View.GONE);

			tvLocation.setVisibility(View.GONE);
            mainTextLabel.setVisibility(View.GONE);
            chooseLayout01.setVisibility(View.GONE);
            chooseLayout02.setVisibility(View.GONE);
            secondaryClueLayout.setVisibility(View.VISIBLE);
            replaceClueLayout.setVisibility(View.VISIBLE);
            submitButton.setText("替换");
        }
    }

    @Override
    protected void initData() {
        // The adapter is created and attached in every mode, but the location grid is only filled
        // and shown in mode 0.
        locationAdapter = new ClueAdapter(context);
        locationGridView.setAdapter(locationAdapter);
        // Missing actor info gets the same read-only setup as a non-witness. The submit button is
        // hidden and every picker and checkbox is disabled.
        CrimeActorInfo actorInfo = CrimeGame.getInstance().getActorInfo();
        if (actorInfo != null) {
            // A witness sees the witness panel instead of the picture and tip. The submit button
            // keeps the visibility from the layout, and the pickers stay enabled.
            if (actorInfo.actor == Csi.CSIActor.WITNESS) {
                witnessViewGroup.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                tipTextView.setVisibility(View.GONE);

                // The instrument cards and number are filled only when the murder info carries
                // both card ids. The blue card goes to the first instrument view and the red card
                // to the second.
                if (actorInfo.murderInfo != null && actorInfo.murderInfo.hasBlueCardId() && actorInfo.murderInfo.hasRedCardId()) {
                    CrimeCard redCard = CrimeDataCache.getInstance().getRedCard(actorInfo.murderInfo.getRedCardId());
                    CrimeCard blueCard = CrimeDataCache.getInstance().getBlueCard(actorInfo.murderInfo.getBlueCardId());
                    instrumentLayout01.setInfo(blueCard);
                    instrumentLayout02.setInfo(redCard);
                    numView.setText(String.valueOf(actorInfo.getNumber()));
                }
            } else {
                // A non-witness cannot submit or edit. Its pickers and boxes are disabled, so
                // their selection changes only through applySelectedClue.
                submitButton.setVisibility(View.GONE);

                witnessViewGroup.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                tipTextView.setVisibility(View.VISIBLE);

                deadChooseLayout.setScrollEnabled(false);
                locationGridView.setEnabled(false);
                chooseLayout01.setScrollEnabled(false);
                chooseLayout02.setScrollEnabled(false);
                replaceChooseLayout.setScrollEnabled(false);
                if (checkBoxes != null && !checkBoxes.isEmpty()) {
                    for (CheckBox checkBx : checkBoxes) {
                        checkBx.setEnabled(false);
                    }
                }
            }
        } else {
            witnessViewGroup.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            tipTextView.setVisibility(View.VISIBLE);

            submitButton.setVisibility(View.GONE);
            deadChooseLayout.setScrollEnabled(false);
            locationGridView.setEnabled(false);
            chooseLayout01.setScrollEnabled(false);
            chooseLayout02.setScrollEnabled(false);
            replaceChooseLayout.setScrollEnabled(false);
            if (checkBoxes != null && !checkBoxes.isEmpty()) {
                for (CheckBox checkBx : checkBoxes) {
                    checkBx.setEnabled(false);
                }
            }
        }

        if (chooseType == 0) {
            // Each detail string of the location category becomes a NameSelector, and only index 0
            // is marked selected. A fresh grid therefore shows the first location as picked, in
            // step with selectedLocationIndex = 0. An unknown category or an empty detail list
            // leaves the grid empty.
            int locationClueId = viewClues.getLocation().getClueId();
            CrimeCategory category = CrimeDataCache.getInstance().getClue(locationClueId);
            List<String> detailList = null;
            if (category != null) {
                detailList = category.getDetailList();
            }
            List<NameSelector> currentList = new ArrayList<>();
            if (detailList != null) {
                for (int i = 0; i < detailList.size(); i++) {
                    if (i == 0) {
                        currentList.add(new NameSelector(detailList.get(i), true));
                    } else {
                        currentList.add(new NameSelector(detailList.get(i), false));
                    }
                }
            }
            locationAdapter.addAll(currentList);
            CrimeActorInfo crimeActorInfo = CrimeGame.getInstance().getActorInfo();
            if (crimeActorInfo != null) {
                if (crimeActorInfo.actor == Csi.CSIActor.WITNESS) {
                    // A witness announces the default pick (index 0) at once so others start from
                    // the same location. The third argument, -1, means no replacement target, the
                    // value the replace-picker listener also uses when no checked clue exists.
                    presenter.selectClue(locationClueId, 0, -1);
                }
            }
            // The clue id kept in this tag is read back by onClick to build the main clue and by
            // applySelectedClue to match incoming selections.
            locationGridView.setTag(ResourceHelper.getId("tag_choose_layout"), locationClueId);
            locationGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedLocationIndex = position;
                    locationAdapter.selectItem(position);
                    // The highlight is painted straight onto the visible children, where child i
                    // shows adapter position getFirstVisiblePosition() + i. With first visible
                    // position 3 and a tap on position 5, child 2 gets the flag and the highlight
                    // color, and every other visible child gets the flag hidden and the default
                    // color.
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View childAt = parent.getChildAt(i);
                        if (position == parent.getFirstVisiblePosition() + i) {
                            childAt.findViewById(ResourceHelper.getId("selector_flag"))
                                    .setVisibility(View.VISIBLE);
                            ((TextView) childAt.findViewById(ResourceHelper.getId("location_name"))).
                                    setTextColor(Color.parseColor("#fdff30"));
                        } else {
                            childAt.findViewById(ResourceHelper.getId("selector_flag"))
                                    .setVisibility(View.GONE);
                            ((TextView) childAt.findViewById(ResourceHelper.getId("location_name"))).
                                    setTextColor(Color.parseColor("#916c4c"));
                        }
                    }
                    CrimeActorInfo crimeActorInfo = CrimeGame.getInstance().getActorInfo();
                    if (crimeActorInfo != null) {
                        if (crimeActorInfo.actor == Csi.CSIActor.WITNESS) {
                            presenter.selectClue(locationClueId, position, -1);
                        }
                    }
                }
            });

            // All three modes end by calling setCluesEnabled(false) on the game.
            CrimeGame.getInstance().setCluesEnabled(false);
        } else if (chooseType == 1) {
            //加载主要线索
            int deathClueId = viewClues.getDeath().getClueId();
            CrimeCategory category = CrimeDataCache.getInstance().getClue(deathClueId);
            List<String> detailList = null;
            if (category != null) {
                detailList = category.getDetailList();
            }
            // setSelection(0) is called only when the list has at least one entry. The tag then
            // stores the death clue id for the listener, submit and applySelectedClue.
            deadChooseLayout.setListData(detailList);
            if (detailList != null && detailList.size() > 0) {
                deadChooseLayout.setSelection(0);
            }
            deadChooseLayout.setTag(ResourceHelper.getId("tag_choose_layout"), deathClueId);
            deadChooseLayout.setPickerColors();
            deadChooseLayout.setTips("死因", 1);
            deadChooseLayout.setTitle("死亡原因", 1);
            //隐藏了不可见的主要线索
            showLocationText();
            //加载二级线索
            List<Csi.Clue> clueList = new ArrayList<>(4);
            for (Csi.Clue clue : viewClues.getClueListList()) {
                if (clue.getClueType() == 2) {
                    clueList.add(clue);
                }
            }
            for (int i = 0; i < clueList.size(); i++) {
                Csi.Clue clue = clueList.get(i);
                int clueId = clue.getClueId();
                category = CrimeDataCache.getInstance().getClue(clueId);
                if (category == null) {
                    continue;
                }
                switch (i) {
                    case 0:
                        chooseLayout01.setListData(category.getDetailList());
                        chooseLayout01.setSelection(0);
                        chooseLayout01.setTitle(category.typeName, 0);
                        chooseLayout01.setTips("其它细节", 0);
                        chooseLayout01.setTag(ResourceHelper.getId("tag_choose_layout"), clueId);
                        break;
                    case 1:
                        chooseLayout02.setListData(category.getDetailList());
                        chooseLayout02.setSelection(0);
                        chooseLayout02.setTitle(category.typeName, 0);
                        chooseLayout02.setTips(null, 0);
                        chooseLayout02.setTag(ResourceHelper.getId("tag_choose_layout"), clueId);
                        break;
                    default:
                        break;
                }
            }
            CrimeGame.getInstance().setCluesEnabled(false);
        } else if (chooseType == 2) {
            // Mode 2 first shows the already chosen death and location as text, then builds the
            // replacement choice from the clue list.
            showDeadAndLocation();
            if (viewClues.getClueListCount() > 0) {
                List<Csi.Clue> clueList = new ArrayList<>(2);
                // Type 2 clues become the checkbox options. Of the type 4 clues, only the last in
                // the list is kept, and its category fills the replacement picker.
                Csi.Clue backupClue = null;
                for (Csi.Clue clue : viewClues.getClueListList()) {
                    if (clue.getClueType() == 2) {
                        clueList.add(clue);
                    } else if (clue.getClueType() == 4) {
                         backupClue = clue;
                    }
                }
                //设置checkbox的文字
                for (int i = 0; i < clueList.size(); i++) {
                    Csi.Clue clue = clueList.get(i);
                    CheckBox cbx = checkBoxes.get(i);
                    CrimeCategory category = CrimeDataCache.getInstance().getClue(clue.getClueId());
                    // A clue is skipped when its category or detail entry is missing. With three
                    // details, a selectIndex of 3 fails the size check, and that box keeps its
                    // layout text and gets no tag.
                    if (category == null || category.getDetailList() == null || category.getDetailList().size() <= clue.getSelectIndex()) {
                        continue;
                    }
                    String content = category.getDetailList().get(clue.getSelectIndex());
                    // The box reads as the category's type name, a full-width colon, then the
                    // detail text chosen earlier. The Clue itself is stored as the box's tag for
                    // getCheckedClue and applySelectedClue.
                    cbx.setText(String.format("%s：%s", category.typeName,content));
                    cbx.setTag(ResourceHelper.getId("tag_check_box"), clue);
                }
                // The first box starts checked, so the replacement target defaults to the first
                // secondary clue.
                checkBoxes.get(0).setChecked(true);
                if (backupClue != null) {
                    CrimeCategory category = CrimeDataCache.getInstance().getClue(backupClue.getClueId());
                    if (category != null) {
                        replaceChooseLayout.setListData(category.getDetailList());
                        replaceChooseLayout.setSelection(0);
                        replaceChooseLayout.setTitle(category.typeName, 0);
                        replaceChooseLayout.setTips("替换细节", 0);
                        // This tag holds the category type code, not a clue id from the message. submit
                        // and applySelectedClue compare against this value.
                        replaceChooseLayout.setTag(ResourceHelper.getId("tag_choose_layout"), category.getTypeCode());
                    }
                }
            }
            CrimeGame.getInstance().setCluesEnabled(false);
        }
    }

    /**
     * Mode 1 helper. When the message has a location and its category is known, the death text is
     * hidden and the location text shows the detail at the clue's selectIndex.
     */
    private void showLocationText() {
        if (viewClues.hasLocation()) {
            Csi.Clue location = viewClues.getLocation();
            CrimeCategory category = CrimeDataCache.getInstance().getClue(location.getClueId());
            if (category != null) {
                deadReasonView.setVisibility(View.GONE);
                locationView.setText(String.format("地点：%s", category.getDetailList().get(location.getSelectIndex())));
            }
        }
    }

    /**
     * Mode 2 helper. It sets both the death and location texts from their selectIndex entries,
     * skipping each part when the message lacks it or its category is unknown.
     */
    private void showDeadAndLocation() {
        if (viewClues.hasDeath()) {
            Csi.Clue death = viewClues.getDeath();
            CrimeCategory category = CrimeDataCache.getInstance().getClue(death.getClueId());
            if (category != null) {
                deadReasonView.setText(String.format("死因：%s", category.getDetailList().get(death.getSelectIndex())));
            }
        }

        if (viewClues.hasLocation()) {
            Csi.Clue location = viewClues.getLocation();
            CrimeCategory category = CrimeDataCache.getInstance().getClue(location.getClueId());
            if (category != null) {
                locationView.setText(String.format("地点：%s", category.getDetailList().get(location.getSelectIndex())));
            }
        }
    }

    @Override
    protected void initListeners() {
        // Only a witness reports scrolls. Each report sends the picker's tagged clue id, the new
        // index and -1 for no replacement target. The two secondary pickers below follow the same
        // pattern with their own tags.
        deadChooseLayout.setOnScrollSelectedListener(new ScrollPickerView.OnScrollSelectedListener() {
            @Override
            public void onScrollSelected(ScrollPickerView view, int index) {
                CrimeActorInfo crimeActorInfo = CrimeGame.getInstance().getActorInfo();
                if (crimeActorInfo != null) {
                    if (crimeActorInfo.actor == Csi.CSIActor.WITNESS) {
                        presenter.selectClue(((Integer) deadChooseLayout.getTag(ResourceHelper.getId("tag_choose_layout"))), index, -1);
                    }
                }
            }
        });
        chooseLayout01.setOnScrollSelectedListener(new ScrollPickerView.OnScrollSelectedListener() {
            @Override
            public void onScrollSelected(ScrollPickerView view, int index) {
                CrimeActorInfo crimeActorInfo = CrimeGame.getInstance().getActorInfo();
                if (crimeActorInfo != null) {
                    if (crimeActorInfo.actor == Csi.CSIActor.WITNESS) {
                        presenter.selectClue((int) chooseLayout01.getTag(ResourceHelper.getId("tag_choose_layout")), index, -1);
                    }
                }
            }
        });

        chooseLayout02.setOnScrollSelectedListener(new ScrollPickerView.OnScrollSelectedListener() {
            @Override
            public void onScrollSelected(ScrollPickerView view, int index) {
                CrimeActorInfo crimeActorInfo = CrimeGame.getInstance().getActorInfo();
                if (crimeActorInfo != null) {
                    if (crimeActorInfo.actor == Csi.CSIActor.WITNESS) {
                        presenter.selectClue((Integer) chooseLayout02.getTag(ResourceHelper.getId("tag_choose_layout")), index, -1);
                    }
                }
            }
        });

        // For the replacement picker, the first argument is the category type code stored as its
        // tag. The third is the id of the checked secondary clue, or -1 when getCheckedClue
        // returns null.
        if (replaceChooseLayout != null) {
            replaceChooseLayout.setOnScrollSelectedListener(new ScrollPickerView.OnScrollSelectedListener() {
                @Override
                public void onScrollSelected(ScrollPickerView view, int index) {
                    CrimeActorInfo crimeActorInfo = CrimeGame.getInstance().getActorInfo();
                    if (crimeActorInfo != null) {
                        if (crimeActorInfo.actor == Csi.CSIActor.WITNESS) {
                            Csi.Clue checkedClue = getCheckedClue();
                            int checkedClueId = -1;
                            if (checkedClue != null) {
                                checkedClueId = checkedClue.getClueId();
                            }
                            presenter.selectClue((Integer) replaceChooseLayout.getTag(ResourceHelper.getId("tag_choose_layout")), index, checkedClueId);
                        }
                    }
                }
            });
        }

        submitButton.setOnClickListener(this);
        // Checkbox listeners are attached only when checkBoxes exists, that is in mode 2, so
        // onClick's checkbox branch only runs in that mode.
        if (checkBoxes!= null && checkBoxes.size() > 0) {
            for (CheckBox checkBx : checkBoxes) {
                checkBx.setOnClickListener(this);
            }
        }
    }

    /**
     * Returns the tagged clue of the first checked box. With none checked it falls back to the
     * first box's clue. It returns null when there are no boxes, or when the chosen box was left
     * untagged by initData.
     */
    private Csi.Clue getCheckedClue() {
        if (checkBoxes != null && checkBoxes.size() > 0) {
            for (CheckBox checkbox : checkBoxes) {
                if (checkbox.isChecked()) {
                    return (Csi.Clue) (checkbox.getTag(ResourceHelper.getId("tag_check_box")));
                }
            }
            return (Csi.Clue)checkBoxes.get(0).getTag(ResourceHelper.getId("tag_check_box"));
        }
        return null;
    }

	@Override
	protected int getLayoutId() {
		// One layout serves all three modes; initViews switches parts of it on and off.
		return ResourceHelper.getLayout("layout_crime_instrument_display");
	}

    @Override
    public String getPageName() {
        return "CrimeClueChooseFragment";
    }

    /**
     * The mode and the clue bytes go into the arguments, so initViews can rebuild them when the
     * fragment is recreated.
     */
    public static CrimeClueChooseFragment newInstance(int type, Csi.SViewClues viewClues) {
        Bundle args = new Bundle();
        CrimeClueChooseFragment fragment = new CrimeClueChooseFragment();
        args.putInt("chooseType", type);
        args.putSerializable("clues", viewClues.toByteString());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing until descView exists. Given 5, the label shows the countdown sentence with 5
     * as the seconds.
     */
    public void updateCountdown(int seconds) {
        if (descView != null) {
            descView.setText(String.format(Locale.getDefault(), "(%d)秒后自动选择匹配线索", seconds));
        }
    }

    @Override
    public void onClick(View v) {
        if (ResourceHelper.getId("btn_submit") == v.getId()) {
            //判断是否能提交，弹出提示，提交数据
            if(chooseType==0){
                // The main clue is type 1, with the clue id from the grid's tag and the last
                // tapped index, which is 0 if nothing was tapped.
                int locationClueId = (Integer) locationGridView.getTag(ResourceHelper.getId("tag_choose_layout"));
                Csi.Clue mainClue = Csi.Clue.newBuilder()
                        .setClueId(locationClueId)
                        .setClueType(1)
                        .setSelectIndex(selectedLocationIndex)
                        .build();
                // provideClues sends the clues and returns false only when there are none. On
                // success the action panel is refreshed, otherwise a prompt asks for a choice.
                boolean submit = presenter.provideClues(mainClue);
                if (submit) {
                    if(activity!=null)activity.refreshActionPanel();
                }else{
                    if(activity!=null)activity.showToast("请选择主要线索");
                }
            }else if (chooseType == 1) {
                // The death picker gives the main clue, type 1. The two secondary pickers give
                // type 2 clues, all built through buildClue from their tags and current
                // selections.
                Csi.Clue mainClue = buildClue(deadChooseLayout, 1);
                Csi.Clue clue01 = buildClue(chooseLayout01, 2);
                Csi.Clue clue02 = buildClue(chooseLayout02, 2);
                boolean submit = presenter.provideClues(mainClue, clue01, clue02);
                if (submit) {
                    if(activity!=null)activity.refreshActionPanel();
                }else{
                    if(activity!=null)activity.showToast("请选择次要线索");
                }
            } else if (chooseType == 2){
                // A null result means there are no boxes or the chosen box has no tag, so nothing
                // is sent.
                Csi.Clue checkedClue = getCheckedClue();
                if (checkedClue == null) {
                    ToastUtil.show3("请选择需要替换的线索");
                    return;
                }
                // The picker's choice goes out as a type 2 clue whose id is the category type code
                // from its tag. The checked clue is copied with only its type changed to 3, so the
                // two clues in the call are told apart by type.
                Csi.Clue clue01 = buildClue(replaceChooseLayout, 2);
                Csi.Clue replaceClue = checkedClue.toBuilder().setClueType(3).build();
                boolean submit = presenter.provideClues(clue01, replaceClue);
                if (submit) {
                    if(activity!=null)activity.refreshActionPanel();
                }else{
                    if(activity!=null)activity.showToast("请选择次要线索");
                }
            }
        } else if(v.getId()==ResourceHelper.getId("checkbox01") || v.getId()==ResourceHelper.getId("checkbox02")){
            // Makes the two boxes act like radio buttons: all are cleared, then the tapped one is
            // checked, whatever state the click left it in.
            for (CheckBox checkBx : checkBoxes) {
                checkBx.setChecked(false);
            }
            ((CheckBox)v).setChecked(true);
            int replaceClueId = -1;
            Csi.Clue checkedClue = (Csi.Clue)v.getTag(ResourceHelper.getId("tag_check_box"));
            if (checkedClue != null) {
                replaceClueId = checkedClue.getClueId();
            }
            CrimeActorInfo crimeActorInfo = CrimeGame.getInstance().getActorInfo();
            if (crimeActorInfo != null) {
                if (crimeActorInfo.actor == Csi.CSIActor.WITNESS) {
                    // A witness resends the replacement picker's current type code and index with
                    // the new target id, so others can move their checkmark through
                    // applySelectedClue.
                    presenter.selectClue((int) replaceChooseLayout.getTag(ResourceHelper.getId("tag_choose_layout")),
                                    replaceChooseLayout.getSelection(), replaceClueId);
                }
            }
        }
    }

    /**
     * The clue id comes from the tag set in initData. The cast unboxes it, so a picker that was
     * never tagged cannot be submitted.
     */
    private Csi.Clue buildClue(CrimeHorizontalChooseLayout chooseLayout, int clueType) {
        // In mode 2, the replacement picker's tag holds a category type code rather than a message
        // clue id, and it is sent as the clue id here.
        int clueId = (int) chooseLayout.getTag(ResourceHelper.getId("tag_choose_layout"));
        int selectedItemIndex = chooseLayout.getSelection();
        return Csi.Clue.newBuilder()
                .setClueId(clueId).setClueType(clueType)
                .setSelectIndex(selectedItemIndex).build();
    }

    public void applySelectedClue(Csi.SelectClue selectClue) {
        CrimeActorInfo actorInfo = CrimeGame.getInstance().getActorInfo();
        // Witnesses make the selections themselves, so only other roles, or a missing actor,
        // mirror incoming ones.
        if (actorInfo != null && actorInfo.actor == Csi.CSIActor.WITNESS) return;

        // Each tag is null for a picker the current mode never tagged, and that picker is then
        // never matched below.
        Object deathTag = null;
        Object locationTag = null;
        Object cluster01Tag = null;
        Object cluster02Tag = null;
        Object replaceTag = null;
        if (deadChooseLayout != null) {
            deathTag = deadChooseLayout.getTag(ResourceHelper.getId("tag_choose_layout"));
        }
        if (locationGridView != null) {
            locationTag = locationGridView.getTag(ResourceHelper.getId("tag_choose_layout"));
        }
        if (chooseLayout01 != null) {
            cluster01Tag = chooseLayout01.getTag(ResourceHelper.getId("tag_choose_layout"));
        }
        if (chooseLayout02 != null) {
            cluster02Tag = chooseLayout02.getTag(ResourceHelper.getId("tag_choose_layout"));
        }
        if (replaceChooseLayout != null) {
            replaceTag = replaceChooseLayout.getTag(ResourceHelper.getId("tag_choose_layout"));
        }

        // Matching compares the incoming clue id with each tag. Death and location are checked as
        // alternatives, as are the two secondary pickers, while the replacement picker is checked
        // on its own. A SelectClue with clue id 12 and index 3 moves chooseLayout01 to row 3 when
        // its tag is 12.
        if (deathTag != null && selectClue.getClueId() == ((Integer) deathTag)) {
            deadChooseLayout.setSelection(selectClue.getSelectIndex());
        } else if (locationTag != null && selectClue.getClueId() == ((Integer) locationTag)) {
            // For the location grid, only the adapter's selection changes; selectedLocationIndex
            // stays as it was.
            locationAdapter.selectItem(selectClue.getSelectIndex());
        }
        if (cluster01Tag != null && selectClue.getClueId() == ((Integer) cluster01Tag)) {
            chooseLayout01.setSelection(selectClue.getSelectIndex());
        } else if (cluster02Tag != null && selectClue.getClueId() == ((Integer) cluster02Tag)) {
            chooseLayout02.setSelection(selectClue.getSelectIndex());
        }
        if (replaceTag != null && selectClue.getClueId() == ((Integer) replaceTag)) {
            replaceChooseLayout.setSelection(selectClue.getSelectIndex());
            // When a replace id is present, the box whose tagged clue has that id is checked and
            // every other box is cleared. Without one, the boxes keep their state.
            if (selectClue.hasReplaceId()) {
                for(CheckBox checkBox : checkBoxes) {
                    Csi.Clue checkedClue = (Csi.Clue) checkBox.getTag(ResourceHelper.getId("tag_check_box"));
                    if (checkedClue != null && checkedClue.getClueId() == selectClue.getReplaceId()) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            }
        }
    }
}
