// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.IAudioEffectManager): plays short sound effects.
package io.agora.rtc;

public interface IAudioEffectManager {

    /** loopCount -1 plays until stopped, n plays n + 1 times; gain 0..100. */
    int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish);

    int stopAllEffects();
}
