/*
 * A process-wide singleton that forwards push registration, tags and account binding to the vendor
 * provider that PushVendorHelper chooses on the first register. register creates the provider if
 * needed, but calls its register once and only from the app's main process. addTag, removeTag and
 * setAccount do nothing until register has created a provider. It also keeps a list of activities
 * and the params map most recently passed to register.
 */
package com.zenmelin.app.push;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Map;

public class PushController implements PushProvider {

  private PushListener listener;
  private static boolean enabled = true;
  /**
   * Set after the provider's register runs, so later main-process calls skip registering again.
   */
  private boolean registered;
  private Map<String, PushParams> pushParams;
  private ArrayList<AppCompatActivity> activities = new ArrayList<>();

  /**
   * The holder class delays creating the instance until getInstance first reads it, and class
   * initialization guarantees the instance is created once.
   */
  private static class PushControllerHolder {
    private static final PushController instance = new PushController();
  }

  private PushProvider provider;

  private PushController() {
  }

  public static boolean getEnabled() {
    return enabled;
  }

  public static void setEnabled(boolean flag) {
    enabled = flag;
  }

  public static PushController getInstance() {
    return PushControllerHolder.instance;
  }

  /**
   * The list allows duplicates, and removeActivity removes only the first matching entry.
   */
  public void addActivity(AppCompatActivity activity) {
    activities.add(activity);
  }

  public void removeActivity(AppCompatActivity activity) {
    activities.remove(activity);
  }

  public boolean hasActivities() {
    return activities.size() > 0;
  }

  public void clearActivities() {
    activities.clear();
  }

  /**
   * Example: a first call from a non-main process creates the provider without registering it. A
   * later call from the main process reuses that provider and registers it. The channelId given on
   * later calls does not change the chosen provider.
   */
  @Override
  public void register(Context context, String channelId, Map<String, PushParams> params) {
    if (provider == null) {
      provider = PushVendorHelper.createProvider(context, channelId);
    }
    boolean isMainProcess = PushVendorHelper.isMainProcess(context);
    if (isMainProcess && !registered) {
      provider.register(context, channelId, params);
      registered = true;
    }
    // params is stored on every call, even when registration is skipped.
    this.pushParams = params;
  }

  @Override
  public void addTag(Context context, String tag) {
    if (provider != null) {
      provider.addTag(context, tag);
    }
  }

  @Override
  public void removeTag(Context context, String tag) {
    if (provider != null) {
      provider.removeTag(context, tag);
    }
  }

  @Override
  public void setAccount(Context context, Object account) {
    if (provider != null) {
      provider.setAccount(context, account);
    }
  }

  public void setListener(PushListener listener) {
    this.listener = listener;
  }

  public Map<String, PushParams> getPushParams() {
    return pushParams;
  }
}
