/*
 * Roles a user can hold, stored as a set on authentication details.
 */
package io.zenlavia.itemtype.core.enumeration;

public enum UserRole {
    CUSTOMER, EMPLOYEE, ADMIN
}
