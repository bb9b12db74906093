/*
 * Supplies background colours for article and topic items from one shared two-level palette,
 * ARTICLE_TOPIC_BG_COLOR. The palette is filled either from server hex strings by
 * translateColor2Int or, if a topic colour is requested while it is empty, from a built-in default
 * of two groups of four. orderColorInt walks the flattened palette in a cycle. topicBgColor picks
 * a random group, and topicItemBgColorInt then picks a random colour within that group. Both
 * fillers act only while the palette is empty, so the first fill stays in place.
 */
package com.jalvadex.app.mrjx.app;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ImgConstant {

    /**
     * 1-based position in the flattened palette for the cyclic colour. 0 means no colour has been
     * handed out yet.
     */
    private static volatile int ORDER_INDEX = 0;
    public static String QRCODE;
    public static String WECHAT_SERVICE_ACCOUNT;
    public static List<List<Integer>> ARTICLE_TOPIC_BG_COLOR;
    /**
     * Group index last returned by topicBgColor, starting at -1 so any first draw counts as
     * different.
     */
    public static int LASTINDEX = -1;

    /**
     * 接口更新后，需要进行的颜色转化
     */
    public static void translateColor2Int(List<List<String>> list) {
        // Null or empty input is replaced by the same two default groups that topicBgColor uses.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() == 0) {
            List<String> l = new ArrayList<>();
            l.add("#FF9742");
            l.add("#BCAAE1");
            l.add("#4F718E");
            l.add("#47CECD");

            List<String> l2 = new ArrayList<>();
            l2.add("#E0AF7D");
            l2.add("#A5A0CC");
            l2.add("#A9ADA1");
            l2.add("#B2AE66");
            list.add(l);
            list.add(l2);
        }

        if (ARTICLE_TOPIC_BG_COLOR == null) {
            ARTICLE_TOPIC_BG_COLOR = new ArrayList<>(list.size());
        }
        // Converts only into an empty palette, so a later server list is ignored once colours are
        // loaded.
        if (ARTICLE_TOPIC_BG_COLOR.size() == 0) {
            for (int i = 0; i < list.size(); i++) {
                // Null or empty groups are skipped, so the palette can end up with fewer groups
                // than the input.
                if (list.get(i) != null && list.get(i).size() > 0) {
                    List<Integer> tempList = new ArrayList<>(list.get(i).size());
                    for (int j = 0; j < list.get(i).size(); j++) {
                        try {
                            // Forces full alpha: "#FF9742" becomes "#FFFF9742". An entry that
                            // already carries alpha becomes ten digits, which parseColor rejects,
                            // so the catch drops that entry and keeps the rest.
                            tempList.add(Color.parseColor("#FF" + list.get(i).get(j).substring(1)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    ARTICLE_TOPIC_BG_COLOR.add(tempList);
                }
            }
        }
    }

    /**
     * Total number of colours across all groups. It is computed once on first use and never
     * refreshed when the palette changes later.
     */
    private static int MAX_COUNT = 0;
    public static int orderColorInt() {
        if (ARTICLE_TOPIC_BG_COLOR != null && ARTICLE_TOPIC_BG_COLOR.size() > 0) {
            // With the default palette this gives 4 + 4 = 8.
            if (MAX_COUNT == 0) {
                int count = 0;
                for (int k = 0; k < ARTICLE_TOPIC_BG_COLOR.size(); k++) {
                    int s = ARTICLE_TOPIC_BG_COLOR.get(k).size();
                    count += s;
                }
                MAX_COUNT = count;
            }
            // The index advances before the lookup, so the first call returns flattened position
            // 1, the first colour of group 0.
            adjustIndex();
            int index = 0;
            // Counts positions across groups in order until the running count equals ORDER_INDEX.
            // For example, index 6 lands on group 1, entry 1.
            for (int i = 0; i < ARTICLE_TOPIC_BG_COLOR.size(); i++) {
                for (int j = 0; j < ARTICLE_TOPIC_BG_COLOR.get(i).size(); j++) {
                    index++;
                    if (index == ORDER_INDEX) {
                        try {
                            return ARTICLE_TOPIC_BG_COLOR.get(i).get(j);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return Color.parseColor("#FFE0AF7D");
                        }
                    }
                }
            }
        }
        // Fallback when no palette is loaded, or when no position matched.
        return Color.parseColor("#FFFF9742");
    }

    private static Random mRandom =new Random();

    /**
     * Cycles 1..MAX_COUNT. With 8 colours the index goes 0→1, …, 7→8, then 8→1.
     */
    private static void adjustIndex() {
        if (ORDER_INDEX >= MAX_COUNT) {
            ORDER_INDEX = 1;
        } else {
            ORDER_INDEX++;
        }
    }

    /**
     * Random colour from the group chosen by topicBgColor, falling back to fixed colours if that
     * group is empty or the pick fails.
     */
    public static int topicItemBgColorInt() {
        List<Integer> list = topicBgColor();
        if (list == null || list.size() == 0) {
            return Color.parseColor("#FFFF9742");
        } else {
            if (mRandom == null) {
                mRandom = new Random();
            }
            try {
                int index = mRandom.nextInt(list.size());
                return list.get(index);
            } catch (Exception e) {
                return Color.parseColor("#FF47CECD");
            }
        }
    }

    /**
     * Returns null instead of throwing on a bad colour string, so callers just skip that entry.
     */
    private static Integer fullColor(String c) {
        Integer t = null;
        try {
            t = Color.parseColor(c);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static List<Integer> topicBgColor() {
        Random random = new Random();

        if (ARTICLE_TOPIC_BG_COLOR == null) {
            ARTICLE_TOPIC_BG_COLOR = new ArrayList<>();
        }

        // Default palette, built only when nothing has been loaded yet.
        if (ARTICLE_TOPIC_BG_COLOR.size() == 0) {
            List<Integer> l = new ArrayList<>();
            Integer c1 = fullColor("#FFFF9742");
            if (c1 != null) {
                l.add(c1);
            }
            Integer c2 = fullColor("#FFBCAAE1");
            if (c2 != null) {
                l.add(c2);
            }
            Integer c3 = fullColor("#FF4F718E");
            if (c3 != null) {
                l.add(c3);
            }
            Integer c4 = fullColor("#FF47CECD");
            if (c4 != null) {
                l.add(c4);
            }

            List<Integer> l2 = new ArrayList<>();
            Integer c5 = fullColor("#FFE0AF7D");
            if (c5 != null) {
                l2.add(c5);
            }
            Integer c6 = fullColor("#FFA5A0CC");
            if (c6 != null) {
                l2.add(c6);
            }
            Integer c7 = fullColor("#FFA9ADA1");
            if (c7 != null) {
                l2.add(c7);
            }
            Integer c8 = fullColor("#FFB2AE66");
            if (c8 != null) {
                l2.add(c8);
            }
            ARTICLE_TOPIC_BG_COLOR.add(l);
            ARTICLE_TOPIC_BG_COLOR.add(l2);
        }

        if (ARTICLE_TOPIC_BG_COLOR != null && ARTICLE_TOPIC_BG_COLOR.size() > 0) {
            // With a single group there is nothing to alternate, so it is returned and LASTINDEX
            // is left unchanged.
            if(ARTICLE_TOPIC_BG_COLOR.size() == 1) {
                return ARTICLE_TOPIC_BG_COLOR.get(0);
            }

            // Up to 11 random draws to get a group different from the previous call. With two
            // groups this alternates them almost always. If every draw repeats, group 0 is
            // returned without updating LASTINDEX.
            for (int i = 0; i <= 10; i++) {
                int index = random.nextInt(ARTICLE_TOPIC_BG_COLOR.size());
                if (index != LASTINDEX) {
                    LASTINDEX = index;
                    return ARTICLE_TOPIC_BG_COLOR.get(LASTINDEX);
                }
            }
        }
        return ARTICLE_TOPIC_BG_COLOR.get(0);
    }

    public static List<String> printZhmTopicBg() {

        if (ARTICLE_TOPIC_BG_COLOR != null && ARTICLE_TOPIC_BG_COLOR.size() > 0) {
            for (int i = 0; i < ARTICLE_TOPIC_BG_COLOR.size(); i++) {
                List<Integer> tempTopicBg = ARTICLE_TOPIC_BG_COLOR.get(i);
                if (tempTopicBg != null) {
                    for (int j = 0; j < tempTopicBg.size(); j++) {
                        Integer index = tempTopicBg.get(j);
                    }
                }
            }
        }
        return null;
    }
}
