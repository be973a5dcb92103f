/*
 * Looks up Android resource ids by reflection on the app's generated R class, instead of
 * compile-time constants. The lookup uses a static Context that is either given through setContext
 * or fetched lazily from LtsSdkInterface. getIdByName finds the nested R class matching the
 * resource type, then reads its static int field with the given name.
 */
package com.lt.factory;

import android.content.Context;
import android.util.Log;

import com.lt.outinterface.LtsSdkInterface;

public class ResourceLoader {
    private static final String TAG = "LtShareSDK_ResourceLoader";
    /**
     * Shared by every lookup; set by setContext or filled on the first lookup that finds it null.
     */
    private static Context context = null;
    public static void setContext(Context context){
        ResourceLoader.context = context;
    }

    // type 类里名为 name 的资源 id
    public static int getIdByName(String type, String name) {
        if(context==null){
            Log.i(TAG,"context is null");
            context = LtsSdkInterface.getInstance().getContent();
        }
        String pkg = context.getPackageName();

        int id = 0;
        try {
            // The R class lives in the app's package, for example com.example.app.R.
            String cName = pkg + ".R";
            Class dexClass= Class.forName(cName);
            Class[] allClass=dexClass.getClasses();
            Class typeClass = null;
            for(int i=0;i < allClass.length;i++){
                // Nested class names look like com.example.app.R$layout, so index 1 after
                // splitting on '$' is the type, here "layout".
                if(allClass[i].getName().split("\\$")[1].equals(type)){
                    typeClass = allClass[i];
                    break;
                }
            }
            if(typeClass!=null){
                // The field is static, so the object passed to getInt is ignored.
                id = typeClass.getField(name).getInt(typeClass);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();

        }
        // Stays 0 when the R class, type class or field is missing or reflection fails, since each
        // exception is only printed.
        return id;
    }
}
