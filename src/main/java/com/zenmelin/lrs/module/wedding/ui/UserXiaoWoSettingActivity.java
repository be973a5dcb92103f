/*
 * Lets the user change the nest background, swap rings from the ring box, and replace or remove
 * the single ring. `start` packs a type, a ring icon and a ring list into the intent, and
 * `initViews` reads them back to pick which rows to show. Each row's click handler confirms the
 * action and calls `NestPresenter`, which reports back through the `RingCallback` methods. The
 * background path runs from the permission check to the album picker, then to `CropImageActivity`,
 * and then to `updateNestInfo`, with `onActivityResult` telling the two image steps apart by
 * request code. Successful ring changes and removals are broadcast to the rest of the app as
 * `EventBus` events.
 */
package com.zenmelin.lrs.module.wedding.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.DivorceSuccessEvent;
import com.zenmelin.lrs.event.RingChangedEvent;
import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.basic.album.AlbumBuilder;
import com.zenmelin.lrs.module.home.CropImageActivity;
import com.zenmelin.lrs.module.wedding.contract.RingContract;
import com.zenmelin.lrs.module.wedding.data.LoverNestInfoResponse;
import com.zenmelin.lrs.module.wedding.data.SingleNestResponse;
import com.zenmelin.lrs.module.wedding.presenter.NestPresenter;
import com.zenmelin.lrs.module.wedding.ring.RingSelectionDialog;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.widget.WFFrameLayout;
import com.zenmelin.wolf.common.ResourceHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

public class UserXiaoWoSettingActivity extends LrsCommonMVPActivity implements RingContract.RingCallback {

    /**
     * `onActivityResult` tells the album result from the crop result by these codes alone, so the
     * two values must stay different.
     */
    private static int PICK_IMAGE_REQUEST = 100;
    private static int CROP_IMAGE_REQUEST = 101;

    private WFFrameLayout settingBgLayout;
    private WFFrameLayout ringBoxLayout;
    private WFFrameLayout updateRingLayout;
    private WFFrameLayout removeRingLayout;
    /**
     * Filled from the `ring_list` extra and can be null. The ring box dialog is offered only when
     * it holds more than one ring.
     */
    private ArrayList<LoverNestInfoResponse.RingInfo> ringList;

    /**
     * Read from the `type` extra, with 0 when it is absent. It decides which rows `initViews`
     * shows and is passed to `updateNestInfo` with the cropped image.
     */
    private int selectedType;
    private String ringIcon;

    /**
     * Kept in a field because both the selection listener and `showChangeRingResult` dismiss it.
     * Each tap on the ring box row replaces it with a new instance.
     */
    private RingBoxDialog ringBoxDialog;

    /**
     * Writes the keys `type`, `ringIcon` and `ring_list` that `initViews` reads, so a key renamed
     * here must be renamed there too.
     */
    public static void start(Context context, int type, String ringIcon,ArrayList<LoverNestInfoResponse.RingInfo> ringList) {
        Intent intent = new Intent(context, UserXiaoWoSettingActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("ringIcon", ringIcon);
        intent.putParcelableArrayListExtra("ring_list", ringList);
        context.startActivity(intent);
    }

    @Override
    public Presenter createPresenter() {
        // Every handler and callback below casts `presenter` to `NestPresenter`, so returning any
        // other presenter type would make those casts throw `ClassCastException`.
        return createNestPresenter();
    }

    public NestPresenter createNestPresenter() {
        return new NestPresenter(this);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle("更多", ResourceHelper.getDrawableId("ui_icon_bangz1"));
        settingBgLayout = (WFFrameLayout) findViewById(ResourceHelper.getIdId("setting_xiao_wo_bg"));
        ringBoxLayout = (WFFrameLayout) findViewById(ResourceHelper.getIdId("ring_box"));
        updateRingLayout = (WFFrameLayout) findViewById(ResourceHelper.getIdId("update_single_ring"));
        removeRingLayout = (WFFrameLayout) findViewById(ResourceHelper.getIdId("remove_single_ring"));
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("activity_user_xiao_wo_setting");
    }

    @Override
    protected void initData() {
        // The album opens only through `XiaoWoSettingPermissions`, with `PICK_IMAGE_REQUEST` as
        // the code its result returns under.
        settingBgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { XiaoWoSettingPermissions.openAlbumWithPermissionCheck(UserXiaoWoSettingActivity.this, PICK_IMAGE_REQUEST); }
        });
        ringBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a one-ring list there is nothing to swap to, so the toast saying the ring
                // box has no replaceable ring shows instead of the dialog.
                if(ringList!= null && ringList.size()>1){
                    ringBoxDialog = new RingBoxDialog(activity,ringIcon,ringList);
                    ringBoxDialog.setListener(new RingBoxDialog.OnRingSelectedListener() {
                        @Override
                        public void onRingSelected(LoverNestInfoResponse.RingInfo ring) {
                            // A null selection only closes the dialog. Any other ring goes to the
                            // presenter, and its callback showChangeRingResult closes the dialog.
                            if(ring == null){
                                ringBoxDialog.dismiss();
                            }else{
                                ((NestPresenter) presenter).changeRing(ring);
                            }
                        }
                    });
                    ringBoxDialog.show();
                }else{
                    showToast("戒指盒没有可替换的戒指");
                }
            }
        });
        updateRingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming closes the dialog, shows a loading indicator and asks for the bag
                // contents; `showItemList` later hides the indicator and offers the rings found.
                DialogUtils.showConfirmDialog(activity, "提示",
                        "更换戒指后，原有戒指会消失，\n单身天数保留，将根据新增戒指增加相应的数值\n",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                showLoading("获取加载中...");
                                ((NestPresenter) presenter).loadBagpack();
                            }
                        });
            }
        });
        removeRingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only confirms the request. The outcome arrives in `showDeleteResult`, which
                // on success posts `DivorceSuccessEvent` and closes the screen.
                DialogUtils.showConfirmDialog(activity, "确认摘掉单身戒",
                        "单身戒指摘掉后，戒指将消失，\n单身天数将重置为0，倾慕值将保留。\n",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((NestPresenter) presenter).removeSingleRing();
                            }
                        });
            }
        });
    }

    @Override
    protected void initViews() {
        // Missing extras give type 0, which leaves all three optional rows in their layout state,
        // and a null ring list, which makes the ring box row only show a toast.
        this.selectedType = this.getIntent().getIntExtra("type", 0);
        this.ringList = this.getIntent().getParcelableArrayListExtra("ring_list");
        this.ringIcon = this.getIntent().getStringExtra("ringIcon");
        // type 1 shows the single ring options, type 2 the ring box
        if(selectedType == 1){
            updateRingLayout.setVisibility(View.VISIBLE);
            removeRingLayout.setVisibility(View.VISIBLE);
        }else if(selectedType == 2){
            ringBoxLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSubmitClicked() {
        // Shows the nest rules text with one button that only closes the dialog.
        DialogUtils.showSingleButtonDialog(activity, "小窝说明",
                "1、求婚成功，可直接获得情侣小窝，也可购买并使用单身戒指获得小窝。\n"
                        + "2、离婚后再次结婚，恩爱值，祝福值延续之前的数值，在一起的时候从首次结婚起算。佩戴单身戒指的玩家每次摘掉戒指，重新佩戴单身戒指，"
                        + "单身天数都会重置，但倾慕值保留。\n"
                        + "3、更换戒指后个人资料页戒指随之更新，增加戒指对应的魅力值，守护值等。\n"
                        + "4、在小窝送礼会增加祝福值或倾慕值（不增加魅力值，守护值）。",
                "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data falls through silently, with no toast.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == PICK_IMAGE_REQUEST) {
                // The picker returns paths under `select_result`. Only the first is used, which
                // matches the one-image limit set in `openAlbum`, and it goes on to the crop
                // screen.
                List<String> result = data.getStringArrayListExtra("select_result");
                if (result == null || result.size() <= 0) {
                    showToast("图像获取失败，请重试");
                    return;
                }
                CropImageActivity.startForResult(this, result.get(0), CROP_IMAGE_REQUEST);
            } else if (requestCode == CROP_IMAGE_REQUEST) {
                // The crop screen returns a path under `crop_result`. Only a file that exists is
                // sent to `updateNestInfo` together with `selectedType`, with null as the third
                // argument.
                String file = data.getStringExtra("crop_result");
                File img = new File(file);
                if (!img.exists()) {
                    showToast("图像获取失败");
                    return;
                }
                ((NestPresenter) presenter).updateNestInfo(selectedType, img, null);
            }
        }
    }

    /**
     * Left empty; nothing on this screen reacts to this result.
     */
    @Override
    public void showNestItem(SingleNestResponse singleNestResponse, String tip) {

    }

    /**
     * Left empty; nothing on this screen reacts to this result.
     */
    @Override
    public void showNestInfo(LoverNestInfoResponse response, String tip) {

    }

    @Override
    public void showChangeRingResult(LoverNestInfoResponse.RingInfo info, String tip) {
        // This callback follows a changeRing request made from the ring box dialog. That path is
        // what creates ringBoxDialog.
        ringBoxDialog.dismiss();
        // A null ring means the change did not go through, and `tip` carries the message.
        // Otherwise `RingChangedEvent` hands the new icon and file URL to subscribers.
        if (info == null) {
            showToast(tip);
        } else {
            showToast("戒指更换成功");
            EventBus.getDefault().post(new RingChangedEvent(info.icon, info.fileUrl));
        }
    }

    @Override
    public void showItemList(List<BagpackResponse.ItemsSimple> itemsList, boolean result, String message) {
        // Hides the indicator shown when the replace dialog was confirmed. It runs before any
        // branch, so the indicator also closes on failure.
        hideLoading();
        if (!result) {
            showToast(message);
        } else {
            // A null or empty list gives an alert whose two buttons both only close it.
            if (itemsList == null || itemsList.size() <= 0) {
                DialogUtils.showCommonAlertDialog(this, false, null, "背包没有可替换的单身戒", "确定",
                        "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            } else {
                // The items are copied into a new `ArrayList` and passed to `RingSelectionDialog`,
                // which is shown under the tag "rings".
                ArrayList<BagpackResponse.ItemsSimple> itemsSimples = new ArrayList<>();
                itemsSimples.addAll(itemsList);
                RingSelectionDialog ringSelectionDialog = RingSelectionDialog.newInstance(null, itemsSimples);
                ringSelectionDialog.show(getSupportFragmentManager(), "rings");
            }
        }
    }

    @Override
    public void showSaveResult(boolean result, String tip) {
        // Shows the tip whether the save succeeded or not.
        showToast(tip);
    }

    @Override
    public void showDeleteResult(boolean result, String tip) {
        // On success the screen finishes after posting the event; on failure only the tip shows
        // and the screen stays open.
        if (result) {
            EventBus.getDefault().post(new DivorceSuccessEvent());
            this.finish();
        } else {
            showToast(tip);
        }
    }

    /**
     * Opens the album with at most one image and a camera entry. The chosen path returns to
     * `onActivityResult` under `requestCode`.
     */
    public void openAlbum(int requestCode) {
        AlbumBuilder.create()
                .maxCount(1)
                .authority(AppUtils.buildFullKey(this, "provider"))
                .showCamera(true)
                .build()
                .start(this, requestCode);
    }

    /**
     * Asks for storage and camera access. Confirming calls request.proceed() before closing the dialog.
     */
    public void showPermissionRationale(final PermissionRequest request) {
        DialogUtils.showConfirmDialog(this, "权限申请", "必须同意应用读写外部存储和拍照权限才能继续~",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Only shows a toast pointing to the settings; no retry is offered from here.
     */
    public void showPermissionDenied() {
        showToast("该功能需要的必要权限被拒绝，请在设置中赋予应用必要的权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result goes to `XiaoWoSettingPermissions` with its request code before the
        // superclass handles it.
        XiaoWoSettingPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returns true to switch on the base activity's event bus handling for this screen.
        return true;
    }
}
