/*
 * Keeps the bundled game sound files unpacked in app storage. updateMusic runs on the shared
 * thread pool. When the music directory is missing or the recorded version is older than the
 * build's literal version, it copies the zip asset over any old copy and unpacks it into the files
 * directory. It then records the version. In every case it finishes by sending message 29919 to
 * the handler registered through setHandler.
 */
package com.zenmelin.lrs.manager.music;

import android.content.Context;
import android.os.Handler;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.thread.Task;
import com.zenmelin.wolf.common.util.thread.ThreadPool;

import java.io.File;
import java.lang.ref.WeakReference;

public class MusicManager {

    public static final String TAG = MusicManager.class.getSimpleName();
    private WeakReference<Handler> handlerRef;
    private String zipName = "game_music.zip";
    private String dirName = "game_music";
    /**
     * Captured once when the singleton is created; all paths below are resolved against it.
     */
    private Context context = AppController.getContext();

    private MusicManager() {
    }

    private static class MusicHolder {
        private static MusicManager instance = new MusicManager();
    }

    public static MusicManager getInstance() {
        return MusicHolder.instance;
    }

    /**
     * synchronized covers only submitting the task; the work itself runs later on a pool thread.
     */
    public synchronized void updateMusic() {
        ThreadPool.execute(new Task() {
            @Override
            public void run() {
                if (needsUpdate()) {
                    AppLogger.logTagged("Music", "需要重新释放音频文件  start");
                    FileUtils.copyAssetFile(context, getZipName(), true);
                    // Unpacks into the files directory root, so entries named under game_music
                    // create the directory that isMusicDirMissing checks.
                    ZipUtils.unzip(FileUtils.getFilePath(context, getZipName()), FileUtils.getFilePath(context, ""));
                    // Recorded after unpacking, so a run interrupted earlier is repeated on the
                    // next call.
                    saveMusicVersion();
                    self().sendUpdateMessage();
                    AppLogger.logTagged("Music", "释放音频文件  end");
                } else {
                    AppLogger.logTagged("Music", "音频文件不需要更新  start");
                    self().sendUpdateMessage();
                }
            }
        });
    }

    /**
     * 判断音频文件夹是否不存在
     */
    private boolean isMusicDirMissing() {
        String filePath = FileUtils.getFilePath(context, dirName);
        // A null path counts as not missing, which sends needsUpdate to the version comparison.
        return filePath != null && !new File(filePath).exists();
    }


    private void sendUpdateMessage() {
        // Does nothing when no handler was set or it has already been collected.
        if (handlerRef != null) {
            Handler handler = handlerRef.get();
            if (handler != null) {
                // 音频更新完成消息
                if (handler.hasMessages(29919)) {
                    handler.removeMessages(29919);
                }

                handler.sendEmptyMessage(29919);

            }
        }
    }

    /**
     * The handler told (message 29919) once the archive is released; held weakly.
     */
    public void setHandler(Handler handler) {
        handlerRef = new WeakReference<>(handler);
    }

    public MusicManager self() {
        // Lets the anonymous Task call back into this instance.
        return MusicManager.this;
    }

    private void saveMusicVersion() {
        // Must match the literal in needsUpdate: once they are equal, needsUpdate returns false
        // while the directory exists.
        ProfileStorageUtil.setEffectLoadedVersion("1.2.0.9");
    }

    private String getZipName() {
        return zipName;
    }


    /**
     * True when the directory is missing or the stored version parses to zero. Otherwise the two
     * versions are aligned to the same digit count and it is true only if the build's value is
     * greater.
     */
    private boolean needsUpdate() {
        // 配置有更新
        // 文件夹不存在（首次安装）
        if (!isMusicDirMissing()) {
            long loadedVersion = AppUtils.parseDigitsToLong(ProfileStorageUtil.getEffectLoadedVersion());
            long build_version = AppUtils.parseDigitsToLong("1.2.0.9");

            if (loadedVersion != 0) {
                int currentCount = AppUtils.countDigits(loadedVersion);
                int latestCount = AppUtils.countDigits(build_version);
                if (currentCount > latestCount) {
                    // 长度一致，正常比较, 跟进currentCount >latestCount 的差值去转换latestVersion
                    build_version = AppUtils.shiftByDigits(currentCount - latestCount, build_version);
                } else if (latestCount > currentCount) {
                    loadedVersion = AppUtils.shiftByDigits(latestCount - currentCount, loadedVersion);
                }

                return build_version > loadedVersion;

            }
        }
        return true;
    }


}
