package com.albelio.fhzt.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * The cities of assets/city.json; each is indexed by the pinyin of its name.
 */
public class CityBean {

    private List<ProvincesBean> provinces;

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public static class ProvincesBean extends BaseIndexPinyinBean {

        private String name;

        public ProvincesBean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getTarget() {
            return name;
        }
    }
}
