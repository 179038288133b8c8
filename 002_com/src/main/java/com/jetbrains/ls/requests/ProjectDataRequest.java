/*
 * Describes a request with action "projectData.action" that always uses POST. It carries a
 * project-data string along with user, asset, build date, version and edition fields. The machine,
 * host, user-name and product fields go to AbstractGlobalLicenseServerRequest, while userId and
 * assetId are kept in this class.
 */
package com.jetbrains.ls.requests;

import com.jetbrains.codec.Exported;
import com.jetbrains.ls.responses.ProjectDataResponse;

import org.jetbrains.annotations.NotNull;

public class ProjectDataRequest extends AbstractGlobalLicenseServerRequest<ProjectDataResponse> {
  public static final String ACTION_NAME = "projectData.action";

  private String userId;
  private String assetId;
  /**
   * Stays 0 until the full constructor or setBuildDate sets it.
   */
  private long buildDate = 0;
  private int version;
  private String edition;
  private String projectData; //POST method

  public ProjectDataRequest() {
  }

  public ProjectDataRequest(
    long salt,
    String userId,
    String assetId,
    String machineId,
    String machineUUID,
    String hostName,
    String userName,
    String productCode,
    long buildDate,
    int version,
    String edition,
    @NotNull String projectData,
    @NotNull String ideProductCode) {
    // The base class gets productCode and ideProductCode, plus the machine and host fields. userId
    // and assetId are not passed up; only this class holds them.
    super(salt, productCode, machineId, machineUUID, hostName, userName, ideProductCode);
    this.userId = userId;
    this.assetId = assetId;
    this.buildDate = buildDate;
    this.version = version;
    this.edition = edition;
    this.projectData = projectData;
  }

  @Override
  public RequestMethod getRequestMethod() {
    // Returns POST for every instance, whatever fields are set.
    return RequestMethod.POST;
  }

  public String getEdition() {
    return edition;
  }

  public void setEdition(String edition) {
    this.edition = edition;
  }

  public int getVersion() {
    return version;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  public long getBuildDate() {
    return buildDate;
  }

  public void setBuildDate(long buildDate) {
    this.buildDate = buildDate;
  }

  @Override
  public String getActionName() {
    return ACTION_NAME;
  }

  @Exported
  public @NotNull String getProjectData() {
    return projectData;
  }

  public void setProjectData(String projectData) {
    this.projectData = projectData;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getAssetId() {
    return assetId;
  }

  public void setAssetId(String assetId) {
    this.assetId = assetId;
  }
}
