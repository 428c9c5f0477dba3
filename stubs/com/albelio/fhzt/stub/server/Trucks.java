/*
 * Stand-in for the truck data API (https://www.ymm56.com/truck-product-app/...), part of the
 * backend stand-in StubServer: answers the six truck queries of the app's Api from the brands and
 * series of data.json, with real filtering, sorting and paging. Image paths are server-rooted
 * (/img/...), as the app's adapters put their own host before them.
 */
package com.albelio.fhzt.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Trucks {

    static final String PREFIX = "/truck-product-app/app/";

    static final class Brand {
        int id;
        String name;
        List<Brand> subs;
        transient Brand top;
    }

    static final class Series {
        int id;
        int brand;
        String name;
        int category;
        String drive;
        String price;
        String engine;
        int power;
        String emission;
        double weight;
        String length;
        int sales;
        int clues;
        int pictures;
    }

    private final List<Brand> mBrands;
    private final List<Series> mSeries;
    private final Map<Integer, Brand> mBrandById = new HashMap<>();

    Trucks(List<Brand> brands, List<Series> series) {
        mBrands = brands;
        mSeries = series;
        for (Brand brand : brands) {
            brand.top = brand;
            mBrandById.put(brand.id, brand);
            if (brand.subs != null) {
                for (Brand sub : brand.subs) {
                    sub.top = brand;
                    mBrandById.put(sub.id, sub);
                }
            }
        }
    }

    /**
     * The data of the answer to a truck API path; null when the path is not one of them.
     * A wrong request throws IllegalArgumentException with the message for errorMsg.
     */
    Object answer(String path, JsonObject p) {
        switch (path.substring(PREFIX.length())) {
            case "truck/query/getTruckSeriesDetail":
                return detail(StubServer.num(p, "truckSeriesId", -1));
            case "truck/query/queryTruckSeriesList":
                return seriesOfBrand(StubServer.num(p, "brandId", -1));
            case "rankingList/query/queryTruckSeriesRankingList":
                return rankSeries(StubServer.num(p, "categoryType", 0), StubServer.num(p, "rankingType", 0),
                        StubServer.num(p, "pageId", 1), StubServer.num(p, "pageSize", 20));
            case "rankingList/query/queryBrandRankingList":
                return rankBrands(StubServer.num(p, "rankingType", 0),
                        StubServer.num(p, "pageId", 1), StubServer.num(p, "pageSize", 20));
            case "home/query/queryAllBrand":
                return allBrands(StubServer.str(p, "brandName").trim().toLowerCase(Locale.ROOT));
            case "truck/query/queryTruckSeriesSummary":
                return summary(p);
            default:
                return null;
        }
    }

    private Map<String, Object> detail(int seriesId) {
        Series s = findSeries(seriesId);
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (int i = 1; i <= s.pictures; i++) {
            pictures.add(StubServer.map("image", "/img/series/" + s.id + "_" + i + ".png"));
        }
        return StubServer.map("seriesName", s.name, "iconUrl", "/img/series/" + s.id + ".png",
                "coverImage", "/img/series/" + s.id + "_1.png", "manufacturerPrice", s.price, "engineName", s.engine,
                "forcePower", s.power + "马力", "emission", s.emission, "weight", weight(s), "categoryId", s.category,
                "driveType", s.drive, "containerLength", length(s), "imageText", new Gson().toJson(pictures));
    }

    private Map<String, Object> seriesOfBrand(int brandId) {
        Brand brand = mBrandById.get(brandId);
        if (brand == null) {
            throw new IllegalArgumentException("品牌不存在");
        }
        List<Series> list = new ArrayList<>();
        for (Series s : mSeries) {
            if (s.brand == brandId || mBrandById.get(s.brand).top == brand) {
                list.add(s);
            }
        }
        // Grouped by vehicle type, best sellers first within a type.
        Collections.sort(list, new Comparator<Series>() {
            @Override
            public int compare(Series a, Series b) {
                return a.category != b.category ? a.category - b.category : b.sales - a.sales;
            }
        });
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Series s : list) {
            rows.add(row(s));
        }
        return StubServer.map("truckSeriesViewList", rows);
    }

    private Map<String, Object> rankSeries(int category, final int rankingType, int page, int size) {
        checkRankingType(rankingType);
        List<Series> list = new ArrayList<>();
        for (Series s : mSeries) {
            if (category <= 0 || s.category == category) {
                list.add(s);
            }
        }
        Collections.sort(list, new Comparator<Series>() {
            @Override
            public int compare(Series a, Series b) {
                int d = metric(b, rankingType) - metric(a, rankingType);
                return d != 0 ? d : a.id - b.id;
            }
        });
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Series s : StubServer.page(list, page, size)) {
            rows.add(row(s));
        }
        return StubServer.map("list", rows);
    }

    private Map<String, Object> rankBrands(int rankingType, int page, int size) {
        checkRankingType(rankingType);
        final Map<Brand, Integer> totals = new HashMap<>();
        for (Series s : mSeries) {
            Brand top = mBrandById.get(s.brand).top;
            Integer total = totals.get(top);
            totals.put(top, (total == null ? 0 : total) + metric(s, rankingType));
        }
        List<Brand> list = new ArrayList<>(totals.keySet());
        Collections.sort(list, new Comparator<Brand>() {
            @Override
            public int compare(Brand a, Brand b) {
                int d = totals.get(b) - totals.get(a);
                return d != 0 ? d : a.id - b.id;
            }
        });
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Brand brand : StubServer.page(list, page, size)) {
            rows.add(brandRow(brand));
        }
        return StubServer.map("list", rows);
    }

    /**
     * Brands whose name holds the keyword come with all their sub-brands; otherwise a brand comes
     * with only the sub-brands whose names hold it. An empty keyword gives every brand.
     */
    private Map<String, Object> allBrands(String keyword) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Brand brand : mBrands) {
            boolean whole = brand.name.toLowerCase(Locale.ROOT).contains(keyword);
            List<Map<String, Object>> subs = new ArrayList<>();
            if (brand.subs != null) {
                for (Brand sub : brand.subs) {
                    if (whole || sub.name.toLowerCase(Locale.ROOT).contains(keyword)) {
                        subs.add(brandRow(sub));
                    }
                }
            }
            if (whole || !subs.isEmpty()) {
                Map<String, Object> row = brandRow(brand);
                if (!subs.isEmpty()) {
                    row.put("subBrandList", subs);
                }
                rows.add(row);
            }
        }
        return StubServer.map("list", rows);
    }

    private Map<String, Object> summary(JsonObject p) {
        int category = StubServer.num(p, "categoryId", 0);
        List<String> drives = new ArrayList<>();
        for (JsonElement e : array(p, "driveTypeList")) {
            drives.add(drive(e.getAsString()));
        }
        List<Integer> brandIds = new ArrayList<>();
        for (JsonElement e : array(p, "brandIdList")) {
            brandIds.add((int) e.getAsDouble());
        }
        List<Series> list = new ArrayList<>();
        for (Series s : mSeries) {
            if ((category <= 0 || s.category == category)
                    && (drives.isEmpty() || drives.contains(drive(s.drive)))
                    && (brandIds.isEmpty() || brandIds.contains(s.brand) || brandIds.contains(mBrandById.get(s.brand).top.id))) {
                list.add(s);
            }
        }
        // Most asked-about first.
        Collections.sort(list, new Comparator<Series>() {
            @Override
            public int compare(Series a, Series b) {
                return a.clues != b.clues ? b.clues - a.clues : a.id - b.id;
            }
        });
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Series s : StubServer.page(list, StubServer.num(p, "pageNo", 1), StubServer.num(p, "pageSize", 10))) {
            rows.add(StubServer.map("truckSeriesId", s.id, "seriesName", s.name,
                    "brandName", mBrandById.get(s.brand).top.name, "iconUrl", "/img/series/" + s.id + ".png",
                    "manufacturerPrice", s.price));
        }
        return StubServer.map("list", rows);
    }

    private Series findSeries(int id) {
        for (Series s : mSeries) {
            if (s.id == id) {
                return s;
            }
        }
        throw new IllegalArgumentException("车系不存在");
    }

    /**
     * A series row of the list and ranking answers: the ranking opens details by id, the brand's
     * list by truckSeriesId.
     */
    private static Map<String, Object> row(Series s) {
        return StubServer.map("id", s.id, "truckSeriesId", s.id, "seriesName", s.name, "categoryId", s.category,
                "iconUrl", "/img/series/" + s.id + ".png", "manufacturerPrice", s.price, "clueSum", s.clues);
    }

    private static Map<String, Object> brandRow(Brand b) {
        return StubServer.map("brandId", b.id, "brandName", b.name, "brandLogoUrl", "/img/brand/" + b.id + ".png");
    }

    /**
     * Ranking type 2 ranks by inquiries (clues), 1 by sales: the app asks 2 for its popularity
     * tab, whose rows show the inquiry counts.
     */
    private static int metric(Series s, int rankingType) {
        return rankingType == 2 ? s.clues : s.sales;
    }

    private static void checkRankingType(int rankingType) {
        if (rankingType != 1 && rankingType != 2) {
            throw new IllegalArgumentException("排行类型错误");
        }
    }

    private static String weight(Series s) {
        return (s.weight == Math.rint(s.weight) ? String.valueOf((int) s.weight) : String.valueOf(s.weight)) + "吨";
    }

    private static String length(Series s) {
        return s.length == null ? "-" : s.length + "米";
    }

    /**
     * 6x4, 6×4 and 6X4 are the same drive type.
     */
    private static String drive(String s) {
        return s.trim().toUpperCase(Locale.ROOT).replace('×', 'X').replace('*', 'X');
    }

    private static JsonArray array(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
