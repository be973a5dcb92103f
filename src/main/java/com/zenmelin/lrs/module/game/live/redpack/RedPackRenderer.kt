/*
 * Runs a red-packet rain animation on its own thread, drawing onto the SurfaceTexture of a
 * TextureView it listens to. onSurfaceTextureAvailable stores the texture and size and wakes run,
 * which waits on lock until a texture exists and then enters renderFrame's frame loop. That loop
 * spawns batches of falling RedPackSprite objects for durationSeconds, moves and animates each
 * one, and draws bitmaps from a weak cache. Other threads call tapAt and collectItem to change
 * sprite states in the shared copy-on-write list. requestPause stops new batches, and requestStop,
 * called from outside or by the loop once nothing is left on screen, ends the thread.
 */
package com.zenmelin.lrs.module.game.live.redpack

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import android.view.TextureView
import com.zenmelin.wolf.common.ResourceHelper
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

/**
 * 在 TextureView 上绘制红包雨的渲染线程
 */
class RedPackRenderer(
    private val mResources: Resources,
    /**
     * 多少秒后结束动画
     */
    private val durationSeconds: Int
) : Thread("TextureViewCanvas Renderer"), TextureView.SurfaceTextureListener {
    /**
     * onStarted fires on the renderer thread when run begins; onStopped fires on whichever thread
     * calls requestStop, including the renderer thread when the animation ends by itself.
     */
    interface RenderListener {
        fun onStarted()
        fun onStopped()
    }

    /**
     * Must be set before start() for onStarted to be delivered.
     */
    var listener: RenderListener? = null

    /**
     * Guards surfaceTexture and is the monitor that run waits on; stop and pause requests notify
     * it.
     */
    private val lock: Object = Object()
    private var surfaceTexture: SurfaceTexture? = null

    /**
     * Volatile so the frame loop sees a requestStop made from another thread on its next check.
     */
    @Volatile
    private var stopped = false

    // Surface size.
    private var surfaceWidth = 0
    /**
     * Written by the listener callbacks; width is read once per renderFrame for the spawn range,
     * while height is re-read every frame for the on-screen test.
     */
    private var surfaceHeight = 0

    /**
     * Once true, no new batches spawn and the loop ends when every sprite has left the screen;
     * only a new run clears it.
     */
    @Volatile
    private var paused = false

    //是否仍在播放动画
    private var animating = false

    /**
     * Keyed by boxed resource ids, so an entry can vanish whenever its key object is collected and
     * the bitmap is then decoded again; a failed decode is cached as null.
     */
    private val bitmapCache: MutableMap<Int, Bitmap?> = WeakHashMap()
    /**
     * Copy-on-write, so tapAt and findItem can iterate from other threads while the renderer adds
     * sprites; within one renderFrame, sprites are appended in spawn order with increasing index.
     */
    private val items: MutableList<RedPackSprite> = CopyOnWriteArrayList()

    /**
     * Its size sets the spawn range, the tap hit box and the coin offset; the drawn image comes
     * from getBitmap.
     */
    private val bonusIcon = BitmapFactory.decodeResource(
        mResources,
        ResourceHelper.getDrawableId("ui_icon_hongbaoyu")
    )

    /**
     * Only its size is used, to offset the coin frames against the packet.
     */
    private val coinIcon = BitmapFactory.decodeResource(
        mResources,
        ResourceHelper.getDrawableId("redpack_jinbi_1")
    )

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun run() {
        listener?.onStarted()
        // Flags are reset at thread start, so each run begins unpaused.
        stopped = false
        paused = false

        while (!stopped) {
            // 等待可用的 SurfaceTexture
            var lastSurfaceTexture: SurfaceTexture? = null
            synchronized(lock) {
                // The loop re-checks after every wake-up, so a requestStop notify ends the wait.
                while (!stopped && surfaceTexture == null) {
                    try {
                        lock.wait()
                    } catch (ex: InterruptedException) {
                        // An interrupt ends the thread with an uncaught exception.
                        throw RuntimeException(ex)
                    }
                }
                lastSurfaceTexture = surfaceTexture
            }
            if (stopped) {
                break
            }
            Log.d(TAG, "Got surfaceTexture=$lastSurfaceTexture")

            // When renderFrame returns without a stop, the outer loop retries with whatever
            // texture is current.
            renderFrame()
        }

        Log.d(TAG, "Renderer thread exiting")
    }

    private fun renderFrame() {
        val surface: Surface = synchronized(lock) {
            // A texture that has already gone returns straight to run, which waits for the next
            // one.
            val st = surfaceTexture ?: return
            Surface(st)
        }
        // Each new surface starts with no sprites, and itemIndex restarts at 0.
        items.clear()

        if (bonusIcon == null || coinIcon == null) return

        var frameMs: Long
        var sleepMs: Long
        // Number of ms this loop has lasted.
        var nowMs: Long = 0
        // Number of ms since the last batch of red packets was spawned.
        var sinceRenderMs: Long = 1000

        var frameStartNs: Long
        var itemIndex = 0

        val sizeX = surfaceWidth - bonusIcon.width
        val sizeY = surfaceHeight
        // maxX is the spawn centre line: for a surface 1080 wide and an icon 120 wide, sizeX is
        // 960 and maxX is 480.
        val maxX = (sizeX * 0.5f).toInt()
        // Sprites start fully above the top edge.
        val minY = -bonusIcon.height
        // Each sprite moves height / rand(800..2499) * 12 px per frame: with height 1920 that is
        // 28 px for the fastest and 9 px for the slowest.
        val baseScale = sizeY.toFloat()

        //收集后金币图标相对红包的偏移
        val offsetX = -(coinIcon.width - bonusIcon.width) / 2
        // moveX(-offsetX) shifts by half the size difference: a coin 160 wide against a packet 120
        // wide gives offsetX -20, so the sprite moves 20 px right.
        val offsetY = -(coinIcon.height - bonusIcon.height) / 2

        val speed = 12 //移动速度
        while (!stopped) {
            frameStartNs = elapsedNanos()

            var canvas: Canvas? = null
            try {
                // A throwing lockCanvas is treated like a null canvas.
                canvas = surface.lockCanvas(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (canvas == null) {
                Log.d(TAG, "lockCanvas() failed")
                // Leaving the loop releases the surface; run may then call renderFrame again.
                break
            }
            try {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

                // A new batch spawns only after 500 ms of counted time since the last one, within
                // durationSeconds and while not paused.
                if (sinceRenderMs >= 500 && nowMs < durationSeconds * 1000 && !paused) {
                    val size = Random.nextInt(1, 4) //随机生成个数
                    val scaleFactor = baseScale
                    val itemOf100 = bonusIcon.width
                    val maxX100 = maxX
                    var lastItemX = 0
                    for (i in 0 until size) {
                        val startY = minY
                        val sign = if (Random.nextBoolean()) 1 else -1 //随机落在中线左侧或右侧
                        // With maxX 480 and width 120, a left pick lands in [1, 360] and a right
                        // pick in [600, 959].
                        var start = sign * Random.nextInt(itemOf100, maxX100) + maxX100
                        //如果与上一个元素太近, 重新随机
                        if (Math.abs(lastItemX - start) <= itemOf100) {
                            // The retry always lands right of centre: [480, 719] in the example
                            // above.
                            start = maxX100 + Random.nextInt(0, itemOf100 * 2)
                        }

                        items.add(
                            RedPackSprite(start, startY, scaleFactor).apply {
                                // index is unique within this renderFrame and is what tapAt
                                // returns and collectItem looks up.
                                resId = RedPackResources.hongbaoyuIconId
                                index = itemIndex
                            }
                        )
                        itemIndex++
                        lastItemX = start
                    }
                    sinceRenderMs = 0
                }

                var hasClaymoreDrawn = 0
                for (sprite in items) {
                    val step = (sprite.scale * speed).toInt()
                    // Every sprite moves down each frame in every state, including sprites already
                    // off screen.
                    var item = sprite.moveY(step)
                    var x = sprite.moveX(0)
                    //特殊动画
                    when (sprite.state) {
                        RedPackSprite.STATE_SPECIAL_ANIMATING -> {
                            // Special-state sprites move a further 31% of step, about 1.31 × step
                            // in total.
                            item = sprite.moveY((step * 0.31f).toInt())
                        }
                    }
                    // Off-screen sprites are neither ticked nor drawn but stay in items.
                    if (minY + 1 <= item && surfaceHeight > item) {
                        // The state setter resets ticks to 0, so the first visible frame in a new
                        // state yields 0 here.
                        val ticks = sprite.advanceTicks(1) - 1
                        when (sprite.state) {
                            RedPackSprite.STATE_ANIMATING -> {
                                if (ticks == 0) {
                                    sprite.resId = RedPackResources.hongbaoyuIconId
                                }
                                // A tapped sprite turns into a coin by itself after 51 visible
                                // frames.
                                if (ticks > 50) {
                                    sprite.state = RedPackSprite.STATE_COLLECTED
                                }
                            }
                            RedPackSprite.STATE_COLLECTED -> {
                                // Each coin frame lasts about 2.92 ticks, so the 8 frames cover
                                // ticks 0 to 23; for example, tick 3 gives frame 1.
                                val frameIndex = (ticks / (50 * 0.35f / 6)).toInt()
                                if (frameIndex < RedPackResources.coinIcons.size) {
                                    sprite.resId = RedPackResources.coinIcons[frameIndex]
                                    if (ticks == 0) {
                                        x = sprite.moveX(-offsetX)
                                        item = sprite.moveY(-offsetY)
                                    } else {
                                        // Cancels this frame's downward move, so the coin holds
                                        // its place after the first frame.
                                        item = sprite.moveY(-step)
                                    }
                                } else {
                                    // Pushes the finished coin far below the screen; this frame
                                    // still draws it at its previous position.
                                    sprite.moveY(5000)
                                }
                            }
                        }
                        val bitmap = getBitmap(sprite.resId)
                        if (bitmap != null) {
                            canvas.drawBitmap(bitmap, x.toFloat(), item.toFloat(), paint)
                        }
                        hasClaymoreDrawn = 1
                    } else {
                        continue
                    }
                }
                if (nowMs <= durationSeconds * 1000 && !paused) {
                    animating = true
                } else {
                    // After the spawn window, or once paused, the animation lasts only while some
                    // sprite was drawn this frame.
                    animating = 1 == hasClaymoreDrawn
                }
                if (!animating) {
                    //已超时或暂停, 且红包全部移出屏幕, 结束动画
                    items.clear()
                    // Runs on the renderer thread, so listener.onStopped fires here.
                    requestStop()
                }
            } finally {
                try {
                    // Posting sits in finally so the canvas is released even if drawing throws.
                    surface.unlockCanvasAndPost(canvas)
                } catch (ex: IllegalArgumentException) {
                    Log.d(TAG, "unlockCanvasAndPost failed: " + ex.message)
                    break
                }
            }

            frameMs = (elapsedNanos() - frameStartNs) / (1000 * 1000)
            // Targets 12 ms per frame; sleepMs goes negative when a frame overruns.
            sleepMs = 12 - frameMs
            if (sleepMs > 0L) {
                SystemClock.sleep(sleepMs)
            }
            // sleepMs + frameMs is always 12, so time is counted in frames: 10 seconds is 834
            // frames and a batch comes every 42 frames.
            nowMs += sleepMs + frameMs
            sinceRenderMs += frameMs + sleepMs
        }
        // The surface, sprites and cache are dropped whenever the frame loop ends.
        surface.release()
        items.clear()
        bitmapCache.clear()
    }

    private fun getBitmap(resId: Int): Bitmap? {
        val bitmap: Bitmap?
        if (bitmapCache.containsKey(resId)) {
            bitmap = bitmapCache[resId]
        } else {
            bitmap = BitmapFactory.decodeResource(mResources, resId)
            bitmapCache[resId] = bitmap
        }
        return bitmap
    }

    /**
     * Returns the index of the first active sprite, in spawn order, whose box contains the tap and
     * marks it STATE_ANIMATING; each sprite can be hit only once. It returns -1 when stopped, when
     * the icon is missing or when nothing is hit. The hit box uses the packet icon's size.
     */
    fun tapAt(tapX: Int, tapY: Int): Int {
        if (stopped) return -1
        if (null == bonusIcon) return -1
        if (items.isNotEmpty()) {
            for (i in items) {
                when {
                    !i.isActive -> continue
                    i.hitTest(tapX, tapY, bonusIcon.width, bonusIcon.height) -> {
                        i.state = RedPackSprite.STATE_ANIMATING
                        return i.index
                    }
                }
            }
        }
        return -1
    }

    /**
     * Skips the tapped delay and starts the coin frames on the next visible frame; an unknown
     * index does nothing.
     */
    fun collectItem(index: Int) {
        val item: RedPackSprite? = findItem(index)
        item?.run {
            state = RedPackSprite.STATE_COLLECTED
        }
    }

    /**
     * Tries position index * 2 first and accepts it only if its index matches, then falls back to
     * a full scan; returns null when no sprite has that index.
     */
    private fun findItem(index: Int): RedPackSprite? {
        var item: RedPackSprite? = null
        //先尝试 index * 2 位置的元素
        val searchIndex = index * 2
        if (items.size > searchIndex) {
            item = items[searchIndex]
        }
        if (null == item || item.index != index) {
            //再全部遍历一次
            for (i in items) {
                if (i.index == index) {
                    item = i
                    break
                }
            }
        }
        return item
    }

    /**
     * Requests that the thread stop and exit.
     */
    fun requestStop() {
        // Notifying wakes a run that is waiting for a texture, so it exits; every call invokes
        // onStopped again.
        synchronized(lock) {
            this.animating = false
            stopped = true
            lock.notify()
        }
        listener?.onStopped()
    }

    /**
     * 停止生成新的红包，但不退出
     */
    fun requestPause() {
        // The frame loop checks the flag on its next frame.
        synchronized(lock) {
            paused = true
            lock.notify()
        }
    }

    /**
     * @see TextureView.SurfaceTextureListener.onSurfaceTextureAvailable
     */
    override fun onSurfaceTextureAvailable(st: SurfaceTexture, width: Int, height: Int) {
        // The sizes are written before the synchronized block, so run sees them once it wakes.
        surfaceWidth = width
        surfaceHeight = height
        synchronized(lock) {
            surfaceTexture = st
            lock.notify()
        }
    }

    /**
     * @see TextureView.SurfaceTextureListener.onSurfaceTextureSizeChanged
     */
    override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, width: Int, height: Int) {
        // A new height applies to the on-screen test at once; a new width only from the next
        // renderFrame.
        surfaceWidth = width
        surfaceHeight = height
    }

    /**
     * @see TextureView.SurfaceTextureListener.onSurfaceTextureDestroyed
     */
    override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
        Log.d(TAG, "onSurfaceTextureDestroyed")
        synchronized(lock) {
            // The running frame loop keeps its own Surface until lockCanvas or unlockCanvasAndPost
            // fails.
            surfaceTexture = null
        }

        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    /**
     * @see TextureView.SurfaceTextureListener.onSurfaceTextureUpdated
     */
    override fun onSurfaceTextureUpdated(st: SurfaceTexture) {}

    /**
     * elapsedRealtimeNanos needs API 17; only differences between readings are used, so either
     * clock works.
     */
    private fun elapsedNanos(): Long {
        return if (Build.VERSION.SDK_INT >= 17) {
            SystemClock.elapsedRealtimeNanos()
        } else {
            System.nanoTime()
        }
    }

    companion object {
        private const val TAG = "RedPacketRender"
    }
}
