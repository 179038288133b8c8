/*
 * Describes a trial request whose action name is "obtainTrial.action". The identity and product
 * fields go up to ObtainTrialRequestBase, and this class keeps only a list of checked option
 * strings. Outside code reads and writes that list as one comma-joined string. The singular and
 * plural accessor pairs share the same list, so either property name gives the same value.
 */
package com.jetbrains.ls.requests;

import com.jetbrains.codec.common.util.text.StringSplitter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ObtainTrialRequest extends ObtainTrialRequestBase {
  public static final String ACTION_NAME = "obtainTrial.action";
  public static final String TIPS_OPTION = "ide.tips";
  public static final String PRODUCT_NEWS_OPTION = "ide.news";
  /**
   * Starts as an empty list, so after the no-arg constructor getCheckedOptions returns "" and
   * never fails on null.
   */
  private List<String> checkedOptions = Collections.emptyList();

  public ObtainTrialRequest() {
  }

  public ObtainTrialRequest(
    long salt,
    @NotNull String productCode,
    @NotNull String userId,
    @NotNull String machineId,
    @NotNull String machineUUID,
    @NotNull String hostName,
    @NotNull String userName,
    @NotNull String ideProductCode,
    @Nullable String edition,
    int version,
    long buildDate,
    @NotNull List<String> checkedOptions,
    @Nullable String ideLicenseId) {
    super(salt, productCode, userId, machineId, machineUUID, hostName, userName, ideProductCode, edition, version, buildDate, ideLicenseId);
    // The caller's list is stored as given, without a copy, so later changes to it show up in this
    // request.
    this.checkedOptions = checkedOptions;
  }

  // Shape LicenseRpcClient calls; userId, edition and ideLicenseId are passed as null.
  public ObtainTrialRequest(long salt, @NotNull String productCode, @NotNull String machineId, @NotNull String machineUUID, @NotNull String hostName, @NotNull String userName, @NotNull String ideProductCode, int version, long buildDate, @NotNull List<String> checkedOptions) {
    this(salt, productCode, null, machineId, machineUUID, hostName, userName, ideProductCode, null, version, buildDate, checkedOptions, null);
  }

  @Override
  public String getActionName() {
    return ACTION_NAME;
  }

  public String getCheckedOptions() {
    // Joins in list order, for example ["ide.tips", "ide.news"] becomes "ide.tips,ide.news" and an
    // empty list becomes "".
    return String.join(",", checkedOptions);
  }

  public void setCheckedOptions(String checkedOptions) {
    // Null resets to the empty list; otherwise the text is split on commas, which reverses the
    // getter's join. Arrays.asList returns a fixed-size list, so the result cannot be added to
    // later.
    this.checkedOptions = checkedOptions == null ? Collections.emptyList() : Arrays.asList(StringSplitter.split(checkedOptions, ','));
  }

  /**
   * The singular name is an alias: both names read and write the same checkedOptions list.
   */
  public String getCheckedOption() {
    return getCheckedOptions();
  }

  public void setCheckedOption(String checkedOption) {
    setCheckedOptions(checkedOption);
  }
}
