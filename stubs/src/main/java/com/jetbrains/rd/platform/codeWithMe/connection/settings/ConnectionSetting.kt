// Stand-in for the host platform's type of any connection setting.
package com.jetbrains.rd.platform.codeWithMe.connection.settings

typealias ConnectionSetting = SettingFeature<*>
