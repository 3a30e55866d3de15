// Stands in for the NetEase NIM IM SDK (native + IM server; not on Maven Central): result of creating a team.
package com.netease.nimlib.sdk.team.model;

import java.util.List;

public interface CreateTeamResult {
    Team getTeam();

    List<String> getFailedInviteAccounts();
}
