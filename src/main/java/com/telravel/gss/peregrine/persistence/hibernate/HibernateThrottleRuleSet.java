/*
 * Persists throttle rule sets through Hibernate with static finders, insert-or-update, delete and
 * reflective creation. The first static initializer chooses a logger, using plain Log4j when the
 * WebLogic helper class cannot load, and the second, which depends on that logger, builds the HQL
 * strings from the class name. Each data method opens a transaction on the session from
 * HibernateUtil.getCurrentSession and commits it, and on a RuntimeException it rolls back if still
 * active before rethrowing. insertOrUpdate and delete first call select, so they run two
 * transactions in sequence.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractThrottleRuleSet;
import com.telravel.gss.peregrine.persistence.IThrottleRuleSet;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class HibernateThrottleRuleSet extends AbstractThrottleRuleSet {
    private static final long serialVersionUID = 1210003482558L;
    
    
    /**************************************************************************/
    /* Hibernate-Specific */
    
    private static Logger _log = null;
    
    static {
        // A missing WebLogic class raises NoClassDefFoundError, which is an Error and needs its
        // own catch; both cases fall back to the class-named Log4j logger.
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        } catch (NoClassDefFoundError e) {
            _log = Logger.getLogger(HibernateThrottleRuleSet.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateThrottleRuleSet.class, e.getMessage()));
        } catch (Exception e) {
            _log = Logger.getLogger(HibernateThrottleRuleSet.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateThrottleRuleSet.class, e.getMessage()));
        }
    }
    
    /**
     * Used as the HQL entity name and, through HibernateClass, by session.get and newInstance.
     */
    public static final String HibernateClassName = HibernateThrottleRuleSet.class.getName();
    public static final Class HibernateClass = HibernateThrottleRuleSet.class;
    
    /** Find query */
    protected static String QuerySelectAll = null;
    protected static String QuerySelectAllCount = null;
    
    static {
    	// Relies on _log from the block above, which runs first because static initializers
    	// execute in text order.
    	QuerySelectAll = String.format("FROM %s", HibernateClassName);
    	_log.info("SELECT ALL query: "+QuerySelectAll);
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT count (*) FROM ");
        sb.append(HibernateClassName);
        QuerySelectAllCount = sb.toString();
            
        _log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);    
    }    
    
    /**
     * Returns all rule sets in one transaction; an empty table gives an empty list.
     */
    public static final List<IThrottleRuleSet> selectAll() {
        List<IThrottleRuleSet> list = null;
        Query query = null;
        
        Session session = HibernateUtil.getCurrentSession();
        Transaction t = session.beginTransaction();
        try {
            query = session.createQuery(QuerySelectAll);
            list = (List<IThrottleRuleSet>)query.list();
            t.commit();        
        } catch (RuntimeException re) {
            if (t.isActive())
                t.rollback();
            throw re;
        }
        
        return list;    
    }
    
    public static final int selectCountAll() {
    	Session session = HibernateUtil.getCurrentSession();
        Transaction t = session.beginTransaction();
        int num_records = 0;
        try {
        
            // The count arrives as a Long and is narrowed to int.
            num_records = ((Long)session.createQuery(QuerySelectAllCount).uniqueResult()).intValue();
            t.commit();
        } catch (RuntimeException re) {
            if (t.isActive())
                t.rollback();
            throw re;
        }
        return num_records;
    }
                
    /**
     * Returns the concrete type, which insertOrUpdate and delete hold as the loaded instance;
     * session.get yields null when no row has RowID.
     */
    public static final HibernateThrottleRuleSet select(String RowID) {
        if (_log.isInfoEnabled()) {
            _log.info(String.format("%s::select ( RowID=%s )", HibernateClassName, RowID));
        }
        
        HibernateThrottleRuleSet object = null;
        
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();        
        try {
            object = (HibernateThrottleRuleSet) session.get(HibernateClass, RowID);
            tx.commit();        
        } catch (RuntimeException re) {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }
        return object;        
    }
    
    /**
     * Returns true after updating an existing row and false after saving a new one. A null rule
     * set ID, or one with no matching row, takes the save path, and a null argument throws
     * NullPointerException.
     */
    public static final boolean insertOrUpdate(IThrottleRuleSet Object) {
        HibernateThrottleRuleSet data = null;
        boolean was_update = false;
        
        Session session = null;
        Transaction tx = null;
        
        if (null != Object.getRuleSetID()) {
            data = select(Object.getRuleSetID());
        }
        
        if (null != data) {
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try {
                // Values are copied onto the loaded instance so the session updates the persistent
                // object rather than the caller's.
                data.setValue(Object);
                session.update(data);
                tx.commit();
            } catch (RuntimeException re) {
                if (tx.isActive())
                    tx.rollback();
                throw re;
            }
            was_update = true;
        } else {
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();        
            try {
                session.save(Object);
                tx.commit();
            } catch (RuntimeException re) {
                if (tx.isActive())
                    tx.rollback();
                throw re;
            }
            
            was_update = false;
        }
        
        return was_update;
    }
    
    /**
     * Reloads the record by rule set ID and deletes that instance. Returns false and logs an error
     * when the argument is null or no row matches.
     */
    public static boolean delete(IThrottleRuleSet Object) {
        HibernateThrottleRuleSet data = null;
        
        Session session = null;
        Transaction tx = null;
        
        // Checks the argument before reading its ID, so null input falls through to the error log
        // below.
        if (null != Object && null != Object.getRuleSetID()) {
            data = select(Object.getRuleSetID());
        }
        if (null != data) {
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try {
                session.delete(data);
                tx.commit();
            } catch (RuntimeException re) {
                if (tx.isActive())
                    tx.rollback();
                throw re;
            }
            return true;
        }
        
        _log.error(HibernateClassName + "::delete() - attempted to delete null object");
        return false;
    }
    
    /**
     * Instantiates by reflection through an accessible no-argument constructor and casts to the
     * interface; on either reflection exception it logs and returns null.
     */
    public static final IThrottleRuleSet createNewObject() {
        Object Object = null;
        
        try {
            Object = HibernateClass.newInstance();
            return (IThrottleRuleSet)Object;
        } catch (InstantiationException e) {
            _log.error("Could not instantiate class: " + HibernateClassName, e);
        } catch (IllegalAccessException e) {
            _log.error("Illegal Access Exception encountered when trying to instantiate: " + HibernateClassName, e);
        }
        
        return null;
    }
                                            
}
