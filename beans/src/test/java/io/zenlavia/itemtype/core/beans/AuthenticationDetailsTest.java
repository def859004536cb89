/*
 * Checks that AuthenticationDetails survives Java serialization. The test fills in two roles and
 * the user flag, writes the object into a byte array, reads a copy back from those bytes and
 * compares both fields.
 */
package io.zenlavia.itemtype.core.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.zenlavia.itemtype.core.enumeration.UserRole;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.EnumSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class AuthenticationDetailsTest {
    @Test
    void detailsSurviveSerialization() throws Exception {
        final AuthenticationDetails details = new AuthenticationDetails();
        details.setRoles(EnumSet.of(UserRole.CUSTOMER, UserRole.ADMIN));
        details.setUser(true);
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream flushes it, so the byte array is complete before it is read.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(details);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            final AuthenticationDetails read = (AuthenticationDetails) in.readObject();
            // Set equality compares contents, so the deserialized EnumSet equals this immutable
            // set.
            assertEquals(Set.of(UserRole.CUSTOMER, UserRole.ADMIN), read.getRoles());
            assertEquals(true, read.getUser());
        }
    }
}
