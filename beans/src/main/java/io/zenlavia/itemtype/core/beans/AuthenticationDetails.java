/*
 * Holds a user's authentication state as a bean: a set of roles and a user flag, each read and
 * written through a getter and setter whose Accessor annotation names the property and the
 * direction.
 */
package io.zenlavia.itemtype.core.beans;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.zenlavia.infrastructure.annotation.Accessor;
import io.zenlavia.infrastructure.type.AccessorType;
import io.zenlavia.infrastructure.type.Bean;
import io.zenlavia.itemtype.core.enumeration.UserRole;

import java.util.Set;

@SuppressFBWarnings({ "MF_CLASS_MASKS_FIELD", "EI_EXPOSE_REP", "EI_EXPOSE_REP2" })
public class AuthenticationDetails extends Bean {
    private static final long serialVersionUID = 1L;

    /**
     * Roles the user is associated with.
     */
    public Set<UserRole> roles;

    // Starts as false, but since it is a boxed Boolean, setUser can store null.
    public Boolean user = false;

    /**
     * @param roles the roles to set
     */
    @Accessor(propertyName = "roles", type = AccessorType.set)
    public void setRoles(final Set<UserRole> roles) {
        // Keeps the caller's set itself, so later changes through either reference are shared;
        // null is accepted.
        this.roles = roles;
    }

    /**
     * @return the roles
     */
    @Accessor(propertyName = "roles", type = AccessorType.get)
    public Set<UserRole> getRoles() {
        return roles;
    }

    /**
     * @param user the user to set
     */
    @Accessor(propertyName = "user", type = AccessorType.set)
    public void setUser(final Boolean user) {
        this.user = user;
    }

    /**
     * @return the user
     */
    @Accessor(propertyName = "user", type = AccessorType.get)
    public Boolean getUser() {
        return user;
    }
}
