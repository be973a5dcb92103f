/*
 * Connects the drawing screen's views to the game presenter. init looks up the board, palette,
 * tool buttons and blur mask from the activity, and bindListeners then registers this object as
 * their click, palette and stroke listener, so init must run first. Local strokes reported by
 * WriteBoardView go to the presenter as drawStart, drawMove and drawEnd. Remote finger events come
 * back through dispatchFinger, which replays them on the same board. Pen color, width, mode and
 * the penActive flag live in the static DrawPenState, which both this class and the board read and
 * write.
 */
package com.zenmelin.lrs.module.game.draw;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;

import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.util.ToastUtil;

public class DrawBoardController implements View.OnClickListener, DrawPaletteLayout.PaletteListener, WriteBoardView.OnWriteBoardListener {

    private WriteBoardView writeBoardView;

    private DrawPaletteLayout paletteLayout;

    private View paletteButton;

    private ImageButton eraserButton;

    private PaletteView paletteView;
    private BlurMaskView blurMaskView;

    private View rootView;

    /**
     * Set true by a replayed START and false by UP, by a local stroke start and by stopDrawing; a
     * replayed MOVE checks it to decide whether a path must be opened first.
     */
    private boolean fingerDown;
    /**
     * Controls only whether local strokes are forwarded to the presenter; the board still draws
     * them locally.
     */
    private boolean drawEnabled = true;

    private DrawMainActivity activity;

    /**
     * May be null, so each forwarding call checks it first.
     */
    private GameDrawContract.GameDrawView listener;

    /**
     * View ids are resolved by name at runtime through ResourceHelper. Every other method uses
     * these fields, so this must run before them; it also re-enables forwarding.
     */
    public void init(DrawMainActivity activity, GameDrawContract.GameDrawView listener) {
        drawEnabled = true;
        this.activity = activity;
        this.listener = listener;

        paletteLayout = (DrawPaletteLayout) activity.findViewById(ResourceHelper.getIdId("paletteLayout"));
        writeBoardView = (WriteBoardView) activity.findViewById(ResourceHelper.getIdId("writeBoardView"));
        paletteButton = activity.findViewById(ResourceHelper.getIdId("btn_palette"));
        eraserButton = activity.findViewById(ResourceHelper.getIdId("btn_eraser"));
        paletteView = activity.findViewById(ResourceHelper.getIdId("btn_color_palette_view"));
        rootView = activity.findViewById(ResourceHelper.getIdId("rootView"));
        blurMaskView = activity.findViewById(ResourceHelper.getIdId("blurView"));

    }

    public void showBlur() {
        blurMaskView.show();
    }

    public void hideBlur() {
        blurMaskView.hide();
    }

    /**
     * Each long-press handler returns true, which consumes the long press so no click follows it.
     */
    public void bindListeners() {
        paletteButton.setOnClickListener(this);
        eraserButton.setOnClickListener(this);
        paletteView.setOnClickListener(this);
        paletteLayout.setDrawPaletteListener(this);
        writeBoardView.setOnWriteBoardListener(this);
        eraserButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ToastUtil.show3("橡皮擦");
                return true;
            }
        });
        paletteView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ToastUtil.show3("调色板");
                return true;
            }
        });

    }

    /**
     * GONE also removes the tools from layout. Whatever visible is, this ends with
     * setLocked(false), which sets DrawPenState.penActive to true.
     */
    public void setToolsVisible(boolean visible) {
        int vis = visible ? View.VISIBLE : View.GONE;
        eraserButton.setVisibility(vis);
        paletteView.setVisibility(vis);
        blurMaskView.setVisibility(vis);
        setLocked(false);
        //设置橡皮擦，调色主颜色可见
    }

    /**
     * The flag is inverted: locked false makes penActive true. While penActive is true, onClick
     * refuses tool changes and WriteBoardView passes touches to the default handler.
     */
    public void setLocked(boolean locked) {
        DrawPenState.penActive = !locked;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceHelper.getIdId("btn_color_palette_view")) {
            if (DrawPenState.penActive) {
                ToastUtil.show3("当前不是你的绘画阶段");
                return;
            }
            // attachToAnchor is also what onViewClicked and resetBoard call when the palette is
            // already expanded.
            paletteLayout.attachToAnchor(paletteButton);
        } else if (v.getId() == ResourceHelper.getIdId("btn_eraser")) {
            if (DrawPenState.penActive) {
                ToastUtil.show3("当前不是你的绘画阶段");
                return;
            }
            // setPenCmd returns the command it stored, and that command is then applied to the
            // board's paint.
            Defined.PenCmd cmd = DrawPenState.setPenCmd(Defined.PenCmd.ERASER);
            writeBoardView.setPenMode(cmd);
        }
    }

    @Override
    public void onExpandChanged(boolean isExpand) {

    }

    /**
     * Order matters: the bitmap is wiped, the pen state is reset, and then color index 0 and the
     * reset pen command are applied before the palette UI is synced. The presenter then gets the
     * canvas size again and is told to clear.
     */
    @Override
    public void onClearClicked(View v) {
        writeBoardView.clear();
        DrawPenState.resetPen();
        int color = DrawPenState.getColorForIndex(0);
        writeBoardView.setPenColor(color);
        writeBoardView.setPenMode(DrawPenState.penCmd);
        paletteLayout.selectDefaultPen();
        paletteView.setPaletteColor(color);
        if (listener != null) {
            listener.initCanvasSize(writeBoardView);
            listener.clearBoard();
        }
    }

    @Override
    public void onPenModeSelected(Defined.PenMode penMode) {
        writeBoardView.setPenSize(DrawPenState.getPenWidth(penMode));
    }

    @Override
    public void onWaterSelected(int position) {
        int color = DrawPenState.getColorForIndex(position);
        writeBoardView.setPenColor(color);
        paletteView.setPaletteColor(color);
    }

    @Override
    public void onViewClicked(View v) {
        if (paletteLayout.isExpanded()) {
            paletteLayout.attachToAnchor(paletteButton);
        }
    }

    /**
     * Collapses an open palette so it does not cover the stroke, and resets fingerDown so a later
     * replayed MOVE opens its own path. WriteBoardView ignores the returned value.
     */
    @Override
    public boolean onStrokeStart(float x, float y) {
        fingerDown = false;
        if (paletteLayout.isExpanded()) {
            paletteLayout.attachToAnchor(paletteButton);
        }
        if (listener != null && drawEnabled) {
            listener.drawStart(x, y);
        }
        return false;
    }

    @Override
    public void onStrokeMove(float x, float y) {
        if (listener != null && drawEnabled) {
            listener.drawMove(x, y);
        }
    }

    @Override
    public void onStrokeEnd(float x, float y) {
        if (listener != null && drawEnabled) {
            listener.drawEnd(x, y);
        }
    }

    /**
     * The board calls this only when it first gets a nonzero size and has created its bitmap.
     */
    @Override
    public void onSizeChanged(int w, int h) {
        if (listener != null) {
            listener.initCanvasSize(writeBoardView);
        }
    }

    public Bitmap getBitmap() {
        return writeBoardView.getBitmap();
    }

    /**
     * refreshPaint first reloads color, width and eraser mode from DrawPenState, so the replay
     * uses the current shared pen. A MOVE with no prior START opens a path at that point, so
     * moveStroke has a path to extend. Because that point equals lastX/lastY, dx and dy are 0 and
     * that same call adds no segment.
     */
    public void dispatchFinger(Defined.FingerStatus status, float fx, float fy) {
        if (writeBoardView != null) {
            writeBoardView.refreshPaint();
            switch (status) {
                case START:
                    fingerDown = true;
                    writeBoardView.startStroke(fx, fy);
                    break;
                case MOVE:
                    if (!fingerDown) {
                        writeBoardView.startStroke(fx, fy);
                    }
                    writeBoardView.moveStroke(fx, fy);
                    break;
                case UP:
                    fingerDown = false;
                    writeBoardView.endStroke();
                    break;
            }
        }
    }

    public void clearBoard() {
        if (writeBoardView != null) {
            writeBoardView.clear();
        }
    }

    /**
     * No null check here, unlike the other board calls, so init must have run.
     */
    public boolean isBoardDrawn() {
        return writeBoardView.isDrawn();
    }

    /**
     * endStroke runs before clear so an open path is committed and then wiped instead of surviving
     * the clear. Unlike onClearClicked, the color comes from DrawPenState.colorIndex after the
     * reset, and the presenter is not notified.
     */
    public void resetBoard() {
        if (writeBoardView != null) {
            writeBoardView.endStroke();
            writeBoardView.clear();
            DrawPenState.resetPen();
            int color = DrawPenState.getColorForIndex(DrawPenState.colorIndex);
            writeBoardView.setPenColor(color);
            writeBoardView.setPenSize(DrawPenState.getPenWidth(DrawPenState.penMode));
            writeBoardView.setPenMode(DrawPenState.setPenCmd(DrawPenState.penCmd));
            paletteView.setPaletteColor(color);
        }
        if (paletteLayout.isExpanded()) {
            paletteLayout.attachToAnchor(paletteButton);
        }
    }

    /**
     * endStroke draws any open path into the bitmap, so the partial stroke stays on the board.
     */
    public void stopDrawing() {
        fingerDown = false;
        if (writeBoardView != null) {
            writeBoardView.endStroke();
        }
    }

    public void onIdle() {
    }


    /**
     * Does the same as stopDrawing but leaves fingerDown as it is.
     */
    public void cancelStroke() {
        if (writeBoardView != null) {
            writeBoardView.endStroke();
        }
    }

    public void setDrawEnabled(boolean enabled) {
        drawEnabled = enabled;
    }
}
