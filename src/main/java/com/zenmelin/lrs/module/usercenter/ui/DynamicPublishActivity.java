/*
 * A compose screen for a post with up to 140 characters of text and up to nine photos, backed by a
 * ProfileEditPresenter used through UserPhotoContract.Presenter. Setup starts a draft load whose
 * result arrives in onDraftLoaded, and that fills the text box and the photo grid. Tapping add in
 * the grid goes through DynamicPublishPermissionHelper and then the album picker, and the picked
 * paths come back in onActivityResult under request code 102. Going back with unsaved content asks
 * whether to keep a draft, while submitting queues the post and onPostQueued starts the upload
 * when the network is available and then closes the screen.
 */
package com.zenmelin.lrs.module.usercenter.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.manager.db.pojo.UserProfile;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.basic.PhotoViewActivity;
import com.zenmelin.lrs.module.basic.album.AlbumBuilder;
import com.zenmelin.lrs.module.usercenter.contract.UserPhotoContract;
import com.zenmelin.lrs.module.usercenter.presenter.ProfileEditPresenter;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.widget.photolayout.PhotoItem;
import com.zenmelin.lrs.widget.photolayout.PhotoLayoutListener;
import com.zenmelin.lrs.widget.photolayout.SortableNinePhotoLayout;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.NetworkUtils;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import permissions.dispatcher.PermissionRequest;

/**
 * The activity is its own TextWatcher, click listener, presenter view and photo-grid listener, so
 * initData registers it directly and release unregisters the text watcher.
 */
public class DynamicPublishActivity extends LrsCommonMVPActivity implements
		TextWatcher, View.OnClickListener, UserPhotoContract.View2, PhotoLayoutListener {

	private EditText contentInput;
	private TextView wordCountView, maxLengthLabel;
	private SortableNinePhotoLayout photoLayout;

	@Override
	public Presenter createPresenter() {
		// The base class keeps this as its presenter, and every presenter call below casts it back
		// to UserPhotoContract.Presenter.
		return newPresenter();
	}

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, DynamicPublishActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected int getContentLayoutId() {
		return ResourceHelper.getLayoutId("activity_dynamic_publish");
	}

	@Override
	protected void initToolbar() {
		super.initToolbar();
		setTitle("动态", ResourceHelper.getDrawableId("ui_btn_fabu"));
		// Views are looked up by resource name here, and initData, initViews and the callbacks all
		// dereference these fields without null checks except on photoLayout.
		contentInput = (EditText) findViewById(ResourceHelper.getViewId("inputView"));
		wordCountView = (TextView) findViewById(ResourceHelper.getViewId("text"));
		maxLengthLabel = (TextView) findViewById(ResourceHelper.getViewId("label"));
		photoLayout = (SortableNinePhotoLayout) findViewById(ResourceHelper.getViewId("recyclerView"));
	}

	@Override
	protected void initData() {
		photoLayout.setPhotoLayoutListener(this);
		contentInput.addTextChangedListener(this);
	}

	@Override
	protected void initViews() {
		// hint is false so that filling in the counter at setup never shows the limit toast.
		updateWordCount(false);
		maxLengthLabel.setText(String.format(Locale.getDefault(), "/%d", 140));
		((UserPhotoContract.Presenter)presenter).loadDraft();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onBackClicked() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		DensityUtil.hideKeyboard(this);
		// Whitespace-only text with no photos counts as empty, so the screen closes without
		// asking.
		if(isContentEmpty()) {
			super.onBackPressed();
		}else {
			DialogUtils.showCommonAlertDialog(this, false, null, "将此次编辑保留？", "不保留", "保留", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// The outer class's super is called because calling onBackPressed itself would
					// run this override again and reopen the dialog.
					DynamicPublishActivity.super.onBackPressed();
				}
			}, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					String content = contentInput.getText().toString().trim();
					// The grid's current order is what gets saved, so drag reordering survives in
					// the draft.
					List<String> localPaths = photoLayout.getSortableItemsList();
					((UserPhotoContract.Presenter)presenter).saveDraft(content, localPaths);
					finish();
				}
			});
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		updateWordCount(true);
	}

	private void updateWordCount(boolean hint) {
		// The count uses the untrimmed text, so "ab " shows 3 even though publish and the draft
		// trim it.
		wordCountView.setText(String.valueOf(contentInput.getText().length()));
		// The 140 limit must match the "/140" label set in initViews and onDraftLoaded. At or
		// above it the counter changes colour. The toast shows only when hint is true, which means
		// the user is typing.
		if (contentInput.length() >= 140) {
			wordCountView.setTextColor(0xff321000);
			// The toast repeats on every edit while the length stays at or above 140, including
			// deletions that still leave 140 or more.
			if(hint) showToast("最多可输入140字符");
		} else {
			wordCountView.setTextColor(0xff945601);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	private boolean isContentEmpty() {
		String content = contentInput.getText().toString().trim();
		List<String> localPaths = photoLayout.getSortableItemsList();
		return TextUtils.isEmpty(content) && localPaths.size() == 0;
	}

	public void openAlbum(int requestCode) {
		// The picker is allowed only the free slots: with 4 photos in the grid, maxCount is 9 - 4
		// = 5, and a null grid allows all 9.
		int count = photoLayout == null ? 9 : 9 - photoLayout.getSortableItemsList().size();
		AlbumBuilder
				.create()
				.maxCount(count)
				.authority(AppUtils.buildFullKey(this, "provider"))
				.multiSelect(true)
				.build()
				.start(this, requestCode);
	}

	public void showPermissionRationale(final PermissionRequest request) {
		DialogUtils.showConfirmDialog(this, "权限申请",
				"必须同意应用读写外部存储和拍照权限才" +
						"能继续~",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The request proceeds before the dialog closes, and dismissing the dialog
						// any other way leaves the request unanswered.
						request.proceed();
						dialog.dismiss();
					}
				});
	}

	public void showPermissionDenied() {
		showToast("该功能需要的必要权限被拒绝，请在设置中赋予应用必要的权限");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 102 must match the code that onAddClick passes to the permission helper, or picked
		// photos are ignored.
		if (resultCode == RESULT_OK && requestCode == 102) {
			List<String> paths = data.getStringArrayListExtra("select_result");
			if (paths != null && paths.size() > 0) {
				for (String path : paths) {
					if(photoLayout != null) {
						// Paths are added one by one in the order the picker returned them.
						photoLayout.addPhoto(PhotoItem.createPhoto(path));
					}
				}
			} else {
				showToast("图像获取失败，请重试");
			}
		}
	}

	@Override
	public void onSubmitClicked() {
		publish();
	}

	private void publish() {
		String content = contentInput.getText().toString().trim();
		List<String> localPaths = photoLayout.getSortableItemsList();
		// This uses the same emptiness rule as isContentEmpty, so a post needs either text or at
		// least one photo.
		if(localPaths.size() == 0 && TextUtils.isEmpty(content)) {
			ToastUtil.show3("请先完善需要发布的动态内容");
			return;
		}
		// The loading indicator is hidden again in onPostQueued.
		showLoading("正在处理...");
		((UserPhotoContract.Presenter)presenter).queuePost(content, localPaths);
	}

	@Override
	public void onItemMoved(int fromPosition, int toPosition) {

	}

	@Override
	public void onPhotoClick(int position, PhotoItem photoItem) {
		List<String> picturePaths = photoLayout.getSortableItemsList();
		if (picturePaths.size() > 0) {
			// The position from the grid indexes into this copy of the path list.
			PhotoViewActivity.startAtPosition(activity, new ArrayList<>(picturePaths), position);
		}
	}

	@Override
	public void onAddClick() {
		// Any change to 102 must be made here and in onActivityResult together.
		DynamicPublishPermissionHelper.requestPermissions(this, 102);
	}

	@Override
	public boolean onPhotoChildClick(View childView, int position) {
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// The helper sees the grant results before the base class does.
		DynamicPublishPermissionHelper.onPermissionResult(this, requestCode, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	public UserPhotoContract.Presenter newPresenter() {
		return new ProfileEditPresenter(this);
	}

	@Override
	public void release() {
		super.release();
		// Removing the watcher stops later text changes from calling updateWordCount.
		contentInput.removeTextChangedListener(this);
	}

	@Override
	public void onPostQueued() {
		hideLoading();
		// Without a network the upload is not started here, but the screen still finishes after
		// the post is queued.
		if (activity != null && NetworkUtils.isNetworkAvailable(activity)) {
			((UserPhotoContract.Presenter)presenter).startUpload(activity);
		}
		finish();
	}

	@Override
	public void onDraftLoaded(UserProfile p) {
		// The draft reuses UserProfile fields: sign holds the text, and the cursor is placed after
		// its last character.
		if(!TextUtils.isEmpty(p.sign)) {
			contentInput.setText(p.sign);
			contentInput.setSelection(p.sign.length());
		}
		updateWordCount(false);
		maxLengthLabel.setText(String.format(Locale.getDefault(), "/%d", 140));

		// Saved photo paths are joined by ':'
		if(!TextUtils.isEmpty(p.remark)) {
			// For example, a remark of "a.jpg:b.jpg" splits into two paths and adds two photos. A
			// path that itself contains ':' would be cut apart.
			String[] urls = p.remark.split(":");
			for(String url : urls) {
				if(photoLayout != null) {
					photoLayout.addPhoto(PhotoItem.createPhoto(url));
				}
			}
		}
	}
}
