/*
 * Orders friend entries by sort letter: an entry whose letter is "@" goes before, one whose letter
 * is "#" goes after, and other pairs compare as strings.
 */
package com.brisatix.domain.weight;

import com.brisatix.domain.myBean.MyFriendListBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<MyFriendListBean.DatasBean> {
    @Override
    public int compare(MyFriendListBean.DatasBean o1, MyFriendListBean.DatasBean o2) {
        if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
