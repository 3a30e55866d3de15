// Stands in for the NetEase NIM IM SDK (native + IM server; not on Maven Central): result of a team search.
package com.netease.nimlib.sdk.team.model;

import java.util.List;

public interface TeamInfoResult {
    List<Team> getTeams();

    List<String> getFailedTeamIdList();
}
