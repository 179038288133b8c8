package com.belrivio.helper;

/** Argument of the accounts-list lookup: asks for the contact (account) entries. */
final class ContactsLoadRequest {
}
