package com.belrivio.helper;

/** Argument of the accounts-list lookup that carries no options. */
final class EmptyArgs {
}
