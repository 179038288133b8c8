package com.belrivio.helper;

/**
 * The start-up licence check of a development run: the same check as {@link DialogController}.
 */
class DevelopmentDispatcher extends DialogController {
}
