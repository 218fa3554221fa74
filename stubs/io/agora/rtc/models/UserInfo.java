// Stand-in for the RTC SDK's user-info model (native SDK not loadable here): the value type of onUserInfoUpdated.
package io.agora.rtc.models;

public class UserInfo {
    public int uid;
    public String userAccount;
}
