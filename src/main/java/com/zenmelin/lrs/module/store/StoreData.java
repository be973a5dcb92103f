/*
 * Keeps one shared in-memory copy of store item, category and province lists, reached through
 * getInstance and backed by a lazily created holder instance. setProvinces stores the provinces
 * and rebuilds a parallel list of city names, so the two line up by province index.
 */
package com.zenmelin.lrs.module.store;

import com.zenmelin.lrs.module.store.model.StoreCategory;
import com.zenmelin.lrs.module.store.model.StoreItem;
import com.zenmelin.wolf.common.bean.Province;

import java.util.ArrayList;
import java.util.List;

public class StoreData {

    private List<StoreItem> items = new ArrayList<>();
    private List<StoreCategory> categories = new ArrayList<>();
    private List<Province> provinces = new ArrayList<>();
    /**
     * The outer index matches the province index in provinces, and each inner list holds that
     * province's city names in order. setProvinces clears and refills this same list object, so a
     * reference taken from getCityNames sees each rebuild.
     */
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();

    private StoreData(){

    }

    public static synchronized StoreData getInstance(){
        return Holder.instance;
    }

    private static class Holder{
        /**
         * Created when Holder is first touched, which is the first getInstance call; class
         * initialization makes this happen once.
         */
        static StoreData instance = new StoreData();
    }

    public void setItems(List<StoreItem> items) {
        this.items = items;
    }

    public void setCategories(List<StoreCategory> categories) {
        this.categories = categories;
    }

    public List<Province> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<Province> provinces) {
        this.provinces = provinces;
        // Cleared first so repeated calls don't append to old names. Example: provinces [P0 with
        // cities A,B; P1 with C] gives [[A,B],[C]].
        cityNames.clear();
        //处理省市数据
        for(int i = 0 ; i < provinces.size() ; i++){
            ArrayList<String> cityNameList = new ArrayList<>();
            for(int j = 0 ; j < provinces.get(i).getCities().size() ; j++){
                cityNameList.add(provinces.get(i).getCities().get(j).getName());
            }
            cityNames.add(cityNameList);
        }
    }

    public ArrayList<ArrayList<String>> getCityNames() {
        return cityNames;
    }
}
