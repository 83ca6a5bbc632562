/*
 * Presents a chat SDK user profile as a list entry, taking the avatar and display name from the
 * local friend record stored under the same identifier. getAvatarUrl and getName query UserInfoDao
 * again on every call, so changes to the record show on the next call. The selection flag lives
 * only in this object.
 */
package com.brisatix.domain.model;

import android.content.Context;

import com.tencent.imsdk.TIMUserProfile;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Dao.UserFriendInfo;
import com.brisatix.domain.Dao.dataBase.UserInfoDao;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.ProfileActivity;
import com.brisatix.domain.utils.ProJectUtils;

public class FriendProfile implements ProfileSummary {

    private TIMUserProfile profile;
    private boolean isSelected;
    /**
     * Each instance builds its own DAO on the application context.
     */
    private final UserInfoDao userInfoDao = new UserInfoDao(MyApplication.getContext());

    public FriendProfile(TIMUserProfile profile){
        this.profile = profile;

    }

    @Override
    public int getAvatarRes() {
        return R.drawable.head_other;
    }

    @Override
    public String getAvatarUrl() {


        // Returns null when there is no record or when face is blank. Example: a face of "   "
        // trims to length 0 and gives null.
        UserFriendInfo userFriendInfo = userInfoDao.query(profile.getIdentifier());

        if(userFriendInfo!=null){
            if(StringUtil.objectToStr(userFriendInfo.getFace()).trim().length()!=0){
                 return ProJectUtils.getImagePathURL(userFriendInfo.getFace());
            }else{
                 return null;
            }
        }else{
            return null;
        }

    }

    @Override
    public String getName() {

        // Picks the first non-blank value among alias, nick and the SDK identifier, in that order.
        // Example: alias "" and nick "N1" returns "N1".
        UserFriendInfo userFriendInfo = userInfoDao.query(profile.getIdentifier());
        if(userFriendInfo!=null){
            if(StringUtil.objectToStr(userFriendInfo.getAlias()).trim().length()!=0){
                return userFriendInfo.getAlias();
            }else if(StringUtil.objectToStr(userFriendInfo.getNick()).trim().length()!=0){
                return userFriendInfo.getNick();
            }else{
                return profile.getIdentifier();
            }
        }else{
            return profile.getIdentifier();
        }
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void onClick(Context context) {

        // Opens the profile screen for this user's SDK identifier.
        ProfileActivity.navToProfile(context, profile.getIdentifier());
    }

    public boolean isSelected(){
        return isSelected;
    }

    public void setIsSelected(boolean select){
        isSelected = select;
    }

    @Override
    public String getIdentify(){
        return profile.getIdentifier();
    }

    public String getRemark(){
        return profile.getRemark();
    }

    public String getGroupName(){
        // Every friend reports the same default group name from resources, whatever the SDK
        // profile holds.
        return MyApplication.getContext().getString(R.string.default_group_name);
    }
}
