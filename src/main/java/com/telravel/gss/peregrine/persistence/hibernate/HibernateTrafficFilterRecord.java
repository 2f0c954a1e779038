/*
 * Hibernate-mapped subclass of the traffic filter record that adds only a serialization version
 * ID.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractTrafficFilterRecord;

public class HibernateTrafficFilterRecord extends AbstractTrafficFilterRecord {
    private static final long serialVersionUID = 1210003482556L;
}
