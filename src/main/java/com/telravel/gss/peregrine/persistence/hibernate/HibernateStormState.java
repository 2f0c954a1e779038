/*
 * Persists per-application storm counters through Hibernate and offers static finders,
 * insert-or-update, delete and a counting step that reports whether an application is still within
 * a limit. Two static initializers run in order. The first picks a logger, falling back to plain
 * Log4j when the WebLogic helper cannot load, and the second builds HQL strings from the class
 * name and logs through that logger. Each data method opens a transaction on the session from
 * HibernateUtil.getCurrentSession and commits it, and on a RuntimeException it rolls back if the
 * transaction is still active and rethrows. incrementStormState combines
 * findApplicationStormState, createNewObject and insertOrUpdate, and clearStormStates combines
 * selectAll and delete.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractStormState;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.IStormState;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class HibernateStormState extends AbstractStormState {
    
    private static final long serialVersionUID = 1210003482559L;
    /**
     * Set only by the first static block. The query block and every method log through it, so it
     * must be assigned before the second block runs.
     */
    private static Logger _log = null;
    
    /**************************************************************************/
    /* Hibernate-Specific */
    
    static {
        // A NoClassDefFoundError means the WebLogic logging classes are absent from the classpath,
        // so the class-named Log4j logger is used instead and the failure is logged as a warning;
        // any other Exception takes the same fallback.
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        } catch (NoClassDefFoundError e) {
            _log = Logger.getLogger(HibernateStormState.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateStormState.class, e.getMessage()));
        } catch (Exception e) {
            _log = Logger.getLogger(HibernateStormState.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateStormState.class, e.getMessage()));
        }
    }
    
    /**
     * The fully qualified class name serves as the HQL entity name in the query strings below.
     */
    public static final String HibernateClassName = HibernateStormState.class.getName();
    /**
     * Passed to session.get in select and to newInstance in createNewObject.
     */
    public static final Class HibernateClass = HibernateStormState.class;
    
    /** Find query */
    protected static String QuerySelectAll = null;
    protected static String QuerySelectAllCount = null;
    protected static String QueryFindApplicationStormState = null;
    
    static {
    	// Runs after the logger block because static initializers execute in text order; placed
    	// above it, the _log.info call below would hit a null logger.
    	QuerySelectAll = String.format("FROM %s", HibernateClassName);

        StringBuilder sb = new StringBuilder();
        sb.append("SELECT count (*) FROM ");
        sb.append(HibernateClassName);
        QuerySelectAllCount = sb.toString();
            
        sb = new StringBuilder();
        sb.append("FROM ");
        sb.append(HibernateClassName);
        // Aliases the entity as c and adds the named parameter :Application, which
        // findApplicationStormState binds.
        sb.append(" c WHERE c.ApplicationName=:Application");
        QueryFindApplicationStormState = sb.toString();
        
        _log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);    
    }    
    
    /**
     * Returns every persisted row in one transaction; an empty table gives an empty list.
     */
    public static final List<IStormState> selectAll() {
        List<IStormState> list = null;
        Query query = null;
        
        Session session = HibernateUtil.getCurrentSession();
        Transaction t = session.beginTransaction();
        try {
            query = session.createQuery(QuerySelectAll);
            list = (List<IStormState>)query.list();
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
        
            // The HQL count comes back as a Long and is narrowed to int.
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
     * Resolves the row for one application name. No match gives null, one match gives that row,
     * and several give the first after a warning; for example, two rows for the same name log
     * "multiple records found: 2".
     */
    public static final IStormState findApplicationStormState(String Application) {
        List<IStormState> list = null;
        Query query = null;
        
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try {
        
            query = session.createQuery(QueryFindApplicationStormState);
            query.setParameter("Application", Application);
            list = (List<IStormState>)query.list();
            tx.commit();
        } catch (RuntimeException re) {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }
        
        if (list.size() == 1) {
            return list.get(0);
        } else if (list.size() > 1) {
            
            if (HibernateStormState._log.isEnabledFor(Level.WARN)) {
                StringBuilder sb = new StringBuilder();
                sb.append(HibernateStormState.class.getName());
                sb.append("::findApplicationStormState");
                sb.append(" ( ");
                sb.append("Application=");
                sb.append(Application);
                sb.append(" ) - multiple records found: ");
                sb.append(list.size());
                sb.append(".  Return first record in list");
                HibernateStormState._log.warn(sb.toString());
            }
            
            return list.get(0);                
        } else {
            return null;
        }
        
    }
    
    /**
     * Loads by primary key with session.get, which yields null when no row has that ID; each
     * lookup is logged at info level.
     */
    public static final IStormState select(String RowID) {
        if (_log.isInfoEnabled()) {
            _log.info(String.format("%s::select ( RowID=%s )", HibernateClassName, RowID));
        }
        
        IStormState object = null;
        
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();        
        try {
            object = (IStormState) session.get(HibernateClass, RowID);
            tx.commit();        
        } catch (RuntimeException re) {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }
        return object;        
    }            
    
    /**
     * Returns true when an existing row was updated and false when a new one was saved. The lookup
     * through select runs in its own transaction before the write transaction begins. An ID that
     * is null, or non-null but absent from the table, leads to save, and a null argument throws
     * NullPointerException at getStormID.
     */
    public static final boolean insertOrUpdate(IStormState Object) {
        IStormState data = null;
        boolean was_update = false;
        
        Session session = null;
        Transaction tx = null;
        
        if (null != Object.getStormID()) {
            data = select(Object.getStormID()); 
        }
        
        if (null != data) {
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();                    
            try {
                // Copies the caller's values onto the instance loaded by select, so the persistent
                // object, not the argument, is what gets updated.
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
     * Creates an instance by reflection, which needs an accessible no-argument constructor; on
     * InstantiationException or IllegalAccessException it logs and returns null.
     */
    public static final Object createNewObject() {
        Object object = null;
        
        try {
            object = HibernateClass.newInstance();
            return object;
        } catch (InstantiationException e) {
            _log.error("Could not instantiate class: " + HibernateClassName, e);
        } catch (IllegalAccessException e) {
            _log.error("Illegal Access Exception encountered when trying to instantiate: " + HibernateClassName, e);
        }
        
        return null;
    }
    
    /**
     * Reloads by storm ID and deletes the loaded instance. A null argument, a null ID or a missing
     * row logs an error and returns false instead of throwing.
     */
    public static boolean delete(IStormState Object) {
        IStormState data = null;
        
        Session session = null;
        Transaction tx = null;
        
        if (null != Object && null != Object.getStormID()) {
            data = select(Object.getStormID());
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
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(HibernateCreateIncidentRequest.class.getName());
            sb.append("::delete() - ");
            sb.append("attempted to delete null object");
            _log.error(sb.toString());
        }
        
        return false;
    }
    
    /**
     * Bumps the application's counter and reports whether it is within stormLimit. With an
     * existing count of 2 and a limit of 3, the row is updated to 3 and true comes back; from 3 it
     * becomes 4 and false comes back. With no row, a new one starting at 1 is inserted and true is
     * returned.
     */
    public static boolean incrementStormState(String Application, int stormLimit) {
        IStormState stormState = null;
        
        stormState = findApplicationStormState(Application);
        if (null != stormState) {
            // Increment storm state count by one
            int iStormLevel = stormState.getStormState();
           
            
            
            stormState.setStormState(iStormLevel + 1);
            
            if (HibernateStormState._log.isInfoEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append(HibernateStormState.class.getName());
                sb.append("::incrementStormState");
                sb.append(" ( ");
                sb.append("Application=");
                sb.append(Application);
                sb.append(" ) - ");
                sb.append("incrementing storm state from ");
                sb.append(iStormLevel);
                sb.append(" to ");
                sb.append(iStormLevel + 1);
                HibernateStormState._log.info(sb.toString());
            }
            
            // Call update
            if (false == insertOrUpdate(stormState)) {
                throw new RuntimeException("Should have been an update");
            } else {
                // The check is inclusive: a count equal to stormLimit still returns true.
                if(stormState.getStormState() <= stormLimit)
              	{
            		return true;
              	}
              else{
            		return false;
              }
            }         
        } else {
            // createNewObject returns Object, hence the cast. The insert path of insertOrUpdate is
            // expected here, so a true result throws.
            stormState = (IStormState)createNewObject();
            stormState.setApplicationName(Application);
            stormState.setStormState(1);
            if (true == insertOrUpdate(stormState)) {
                throw new RuntimeException("Should have been an insert");
            } else {
                if (HibernateStormState._log.isInfoEnabled()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(HibernateStormState.class);
                    sb.append("::incrementStormState");
                    sb.append("() - creating new storm state for application=");
                    sb.append(Application);
                    sb.append(" - ");
                    sb.append(stormState.toString());
                    HibernateStormState._log.info(sb.toString());
                }
            }
            
            return true;
        }
    }

    /**
     * Deletes every storm state one at a time through delete, each with its own lookup and delete
     * transactions. Returns true if any rows were found and false when the table is empty. The
     * result of delete is not checked, so a row that vanished in the meantime only logs an error
     * and the loop goes on.
     */
    public static boolean clearStormStates() {
        List<IStormState> stormStates = selectAll();
        if (stormStates != null && stormStates.size() > 0) {
            Calendar timestampStart = Calendar.getInstance();
            if (HibernateStormState._log.isInfoEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append(HibernateStormState.class.getName());
                sb.append("::clearStormStates() - ");
                sb.append("running at ");
                // Configuration.sdf formats the start time shown in this log line.
                sb.append(Configuration.sdf.format(timestampStart.getTime()));
                sb.append(" - num storm states to clear: ");
                sb.append(stormStates.size());
                HibernateStormState._log.info(sb.toString());
            }
            int counter = 0;
            IStormState stormState = null;
            while (stormStates.size() > counter) {
                stormState = stormStates.get(counter);
                delete(stormState);
                if (HibernateStormState._log.isInfoEnabled()) {
                    HibernateStormState._log.info("Deleting storm state: " + stormState.toString());
                }
                counter++;
            }
            return true;
        }
        return false;
    }
}
