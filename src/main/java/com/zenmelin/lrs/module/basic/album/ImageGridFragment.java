/*
 * Shows the device's images in a grid and reports picks to the host activity. onViewCreated reads
 * the options from the arguments, sets up the grid and starts loadImages, whose background thread
 * queries MediaStore and hands the paths back on the view's thread. A tap goes to openCamera for
 * the camera cell or to onImageClicked, which keeps the checked list and tells the listener;
 * onActivityResult passes the camera photo on or deletes it. ImageAdapter reads images, checked
 * and showCamera, so changes to images and checked after setup are followed by
 * notifyDataSetChanged.
 */
package com.zenmelin.lrs.module.basic.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The album grid of MultiImageSelectorActivity: the device's images, newest first, with the
 * camera as the first cell when "show_camera" is set. In mode 0 a tap picks one image; in mode 1
 * taps check and uncheck up to "max_select_count" images. The host hears of it through
 * SelectionListener.
 */
public class ImageGridFragment extends Fragment {

    public interface SelectionListener {
        void onSingleImageSelected(String path);

        void onImageChecked(String path);

        void onImageUnchecked(String path);

        void onCameraImageCaptured(File cameraImageFile);
    }

    private static final int REQUEST_CAMERA = 100;

    private SelectionListener listener;
    private final List<String> images = new ArrayList<>();
    private ArrayList<String> checked = new ArrayList<>();
    private int maxCount;
    private boolean multi;
    private boolean showCamera;
    private String authority;
    private File cameraFile;
    private ImageAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement SelectionListener leaves listener null: image taps then
        // do nothing, and a camera photo is deleted.
        listener = context instanceof SelectionListener ? (SelectionListener) context : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceHelper.getLayoutId("mis_fragment_multi_image"), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments the defaults below apply: nine images, multi mode, camera shown.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        maxCount = args.getInt("max_select_count", 9);
        // Only mode 1 means multi; any other mode, 0 included, picks single images.
        multi = args.getInt("select_count_mode", 1) == 1;
        showCamera = args.getBoolean("show_camera", true);
        authority = args.getString("file_provider_name");
        // Preselected paths are kept only in multi mode, and they are copied, so checking and
        // unchecking here do not touch the list in the arguments.
        if (multi && args.getStringArrayList("default_list") != null) {
            checked = new ArrayList<>(args.getStringArrayList("default_list"));
        }
        GridView grid = view.findViewById(ResourceHelper.getIdId("grid"));
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // With the camera shown, position 0 is the camera cell and image positions are
                // shifted by one, matching ImageAdapter.getItem.
                if (showCamera && position == 0) {
                    openCamera();
                } else {
                    onImageClicked((String) adapter.getItem(position));
                }
            }
        });
        loadImages();
    }

    /** The images are read off the main thread and shown when the view still stands. */
    private void loadImages() {
        // The application context is taken before the thread starts, so the query can still use it
        // if the fragment detaches in the meantime.
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> found = queryImages(context);
                final View view = getView();
                if (view != null) {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing before adding makes a repeated load replace the list
                            // instead of appending to it.
                            images.clear();
                            images.addAll(found);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }).start();
    }

    private static List<String> queryImages(Context context) {
        List<String> paths = new ArrayList<>();
        // Only images with a positive size are requested, newest added first; column 0 is DATA,
        // the file path.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED},
                MediaStore.Images.Media.SIZE + ">0", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return paths;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose path is null or whose file no longer exists at query time are
                // skipped.
                if (path != null && new File(path).exists()) {
                    paths.add(path);
                }
            }
        } finally {
            cursor.close();
        }
        return paths;
    }

    private void onImageClicked(String path) {
        if (listener == null) {
            return;
        }
        // Example in multi mode with maxCount 2: tapping A and then B checks both, a third image
        // is refused with a toast and no redraw, and tapping A again unchecks it.
        if (!multi) {
            listener.onSingleImageSelected(path);
        } else if (checked.contains(path)) {
            checked.remove(path);
            listener.onImageUnchecked(path);
        } else if (checked.size() >= maxCount) {
            ToastUtil.show3("已经达到最高选择数量");
            return;
        } else {
            checked.add(path);
            listener.onImageChecked(path);
        }
        adapter.notifyDataSetChanged();
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app handles ACTION_IMAGE_CAPTURE, starting the intent would fail, so the user
        // gets a toast instead.
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            ToastUtil.show3("没有系统相机");
            return;
        }
        try {
            // The photo goes where the gallery keeps pictures; the host has it scanned in.
            File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            // createTempFile makes an empty, uniquely named file, IMG_ plus digits plus .jpg, for
            // the camera app to write into.
            cameraFile = File.createTempFile("IMG_", ".jpg", dir);
        } catch (IOException e) {
            ToastUtil.show3("图片错误");
            return;
        }
        // With an authority the file is shared as a content URI through FileProvider; without one,
        // a plain file URI is passed.
        Uri uri = authority == null ? Uri.fromFile(cameraFile)
                : FileProvider.getUriForFile(getContext(), authority, cameraFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests, or results that arrive when no camera file is pending, are
        // ignored.
        if (requestCode != REQUEST_CAMERA || cameraFile == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && listener != null) {
            listener.onCameraImageCaptured(cameraFile);
        } else {
            // The photo was not taken: the empty file goes.
            cameraFile.delete();
        }
        // Cleared so that a later result cannot reuse or delete the same file.
        cameraFile = null;
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // Position 0 maps to null when the camera is shown; the click listener never asks for
            // that item because it opens the camera there.
            return showCamera ? (position == 0 ? null : images.get(position - 1)) : images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types make the grid recycle camera and image cells separately, so a view
            // passed in for reuse has the layout of its own type.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return showCamera && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            boolean camera = getItemViewType(position) == 0;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(ResourceHelper.getLayoutId(
                        camera ? "mis_list_item_camera" : "mis_list_item_image"), parent, false);
            }
            if (!camera) {
                String path = (String) getItem(position);
                ImageLoader2.loadFileIntoView(parent.getContext(), (ImageView) view.findViewById(ResourceHelper.getIdId("image")), new File(path));
                View mark = view.findViewById(ResourceHelper.getIdId("checkmark"));
                // Visibility and selection are set on every bind of an image cell, so a reused
                // cell never keeps a mark from its old path.
                mark.setVisibility(multi ? View.VISIBLE : View.GONE);
                mark.setSelected(checked.contains(path));
            }
            return view;
        }
    }
}
