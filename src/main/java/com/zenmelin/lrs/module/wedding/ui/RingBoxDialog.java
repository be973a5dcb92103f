/*
 * A dialog that shows one image and a grid of rings, from which a single ring can be picked and
 * reported to a listener. The constructor only stores the image URL and the ring list. initData
 * does the loading, and only while the network is available. The owned flag on each RingInfo
 * doubles as the selection mark that the adapter redraws. Tapping submit hands the selected ring
 * to the listener set through setListener.
 */
package com.zenmelin.lrs.module.wedding.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.module.wedding.adapter.RingInfoAdapter;
import com.zenmelin.lrs.module.wedding.data.LoverNestInfoResponse;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.NestedGridView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.NetworkUtils;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.util.List;

/**
 * Function: 选择爱巢中的指环
 */

public class RingBoxDialog extends CompatDialog implements View.OnClickListener{
    private NestedGridView ringGridView;
    /**
     * The caller's own list, kept by reference. Its owned flags are overwritten here, so the
     * caller's RingInfo objects change too.
     */
    private List<LoverNestInfoResponse.RingInfo> rings;
    private ImageView ringImage;
    private String imageUrl;
    private TextView btnSubmit;
    private RingInfoAdapter adapter;
    /**
     * Null until a grid item is tapped. Submit passes it as it is, so the listener can receive
     * null.
     */
    private LoverNestInfoResponse.RingInfo selectedRing;
    public RingBoxDialog(Activity activity, String imageUrl,
                         List<LoverNestInfoResponse.RingInfo> rings) {
        super(activity);
        this.imageUrl=imageUrl;
        this.rings=rings;
    }

    /**
     * Set through setListener. Submit does nothing while this is null.
     */
    private OnRingSelectedListener listener;

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_ring_box");
    }

    @Override
    protected void bindViews(View contentView) {
        btnSubmit = (TextView) contentView.findViewById(ResourceHelper.getIdId("btn_submit"));
        ringImage = (ImageView) contentView.findViewById(ResourceHelper.getIdId("ring_img_iv"));
        ringGridView = (NestedGridView) contentView.findViewById(ResourceHelper.getIdId("ring_box_gv"));
        btnSubmit=(TextView)contentView.findViewById(ResourceHelper.getIdId("btn_submit"));
    }

    @Override
    protected void initData() {
        // Without a network there is no image and no adapter, and the grid stays empty. Only a
        // toast is shown, and selectedRing stays null.
        if(NetworkUtils.isNetworkAvailable(getContext())){
            ImageLoader2.loadUrlIntoViewSimple(ringImage, imageUrl);
            // Clears every owned flag so that no ring looks selected when the dialog opens.
            for (LoverNestInfoResponse.RingInfo ringInfo : rings) {
                ringInfo.owned = false;
            }
            adapter = new RingInfoAdapter(getContext());
            ringGridView.setAdapter(adapter);
            adapter.addAll(rings);
            ringGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Keeps exactly one mark. Tapping position 2 of 4 clears all four flags, sets
                    // rings[2].owned, and redraws the grid so the earlier mark disappears.
                    for (LoverNestInfoResponse.RingInfo ringInfo : rings) {
                        ringInfo.owned = false;
                    }
                    rings.get(position).owned = true;
                    adapter.notifyDataSetChanged();
                    selectedRing = rings.get(position);
                }
            });
        } else {
            ToastUtil.show3(AppConfig.getNoNetworkText());
        }
    }

    @Override
    protected void initListeners() {
        setOnDismissListener(this);
        btnSubmit.setOnClickListener(this);
    }

    public void setListener(OnRingSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        int dw = DensityUtil.getScreenWidth(getContext());
        // The width is 92% of the screen. For example, a 1080 px screen gives 1080 * 0.92 = 993.6,
        // cast to 993 px. The height wraps the content.
        int w = (int) (dw * 0.92f);
        window.setLayout(w, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        // The dialog is not dismissed here. Closing it is left to the listener or to the user,
        // through back or an outside touch.
        if(v.getId()==ResourceHelper.getIdId("btn_submit") && listener!=null){
            listener.onRingSelected(selectedRing);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public interface OnRingSelectedListener {
        void onRingSelected(LoverNestInfoResponse.RingInfo ringInfo);
    }
}
