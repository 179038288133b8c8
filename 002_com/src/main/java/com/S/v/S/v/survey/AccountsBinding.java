/*
 * Binding that adds a shared list-of-accounts property to LoginBase.
 */
package com.S.v.S.v.survey;

import java.util.List;

public interface AccountsBinding extends LoginBase {
    Property<List<Account>> accounts = new Property<>();
}
