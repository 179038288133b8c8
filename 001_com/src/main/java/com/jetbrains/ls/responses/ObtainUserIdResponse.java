package com.jetbrains.ls.responses;

// Licence-server response to the obtain-user-id call; its callers read only the common response fields.
public class ObtainUserIdResponse extends AbstractResponse {
}
