// Stand-in for the host platform's class: the client's config import settings.
package com.intellij.openapi.application

class JetBrainsClientConfigImportSettings
