/*
 * Persists filter rule set records through Hibernate with static finders and writers. The HQL
 * strings are built once at class load, after the logger is chosen. Each call takes the session
 * from HibernateUtil.getCurrentSession, begins a transaction, runs one query or session operation
 * and commits; on a RuntimeException it rolls back and rethrows. insertOrUpdate and delete first
 * call select to load the record by its rule set ID in one transaction, then write in a second
 * transaction. findFilterRuleSetForApplication looks a record up by application name and, when
 * several match, returns the first. createNewObject builds empty instances by reflection.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractFilterRuleSet;
import com.telravel.gss.peregrine.persistence.IFilterRuleSet;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class HibernateFilterRuleSet
    extends AbstractFilterRuleSet
{

    private static final long     serialVersionUID     = 1210003482555L;
    /**
     * Assigned in the first static block and still null before it runs, so any static code that
     * logs must come after that block.
     */
    private static Logger         _log                 = null;

    // ================================================================================
    // Static Methods for Finders, Select, Update, and Insert
    // ================================================================================

    static
    {
        // The WebLogic helper is tried first. When its classes are missing from the classpath the
        // call fails with NoClassDefFoundError, which is an Error and so needs its own catch apart
        // from Exception. Both failures fall back to a Log4j logger named after this class and log
        // a warning.
        try
        {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch (NoClassDefFoundError ncdfe)
        {
            _log = Logger.getLogger(HibernateFilterRuleSet.class);
            _log.warn(String.format(
                    "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateFilterRuleSet.class,
                    ncdfe.getMessage()));
        }
        catch (Exception ex)
        {
            _log = Logger.getLogger(HibernateFilterRuleSet.class);
            _log.warn(String.format(
                    "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateFilterRuleSet.class,
                    ex.getMessage()));
        }
    }

    /**
     * Fully qualified class name, used as the HQL entity name in every query built below and as
     * the prefix of log messages.
     */
    public static final String HibernateClassName    = HibernateFilterRuleSet.class.getName();
    /**
     * Entity class passed to session.get in select and instantiated by createNewObject.
     */
    public static final Class  HibernateClass        = HibernateFilterRuleSet.class;
    protected static String    QuerySelectAll        = null;
    protected static String    QuerySelectAllCount   = null;
    /**
     * Query to find a FilterRuleSet by application name.
     */
    protected static String    QueryFindFilterRuleSetForApplication = null;

    /**
     * Static initializers run in textual order, so this block sees the logger already set; placed
     * above the logger block, the _log.info call would throw NullPointerException at class load.
     */
    static
    {

        QuerySelectAll = String.format("FROM %s", HibernateClassName);
        _log.info("SELECT ALL query: " + QuerySelectAll);

        StringBuilder query = new StringBuilder();
        query.append("SELECT count (*) FROM ");
        query.append(HibernateClassName);
        QuerySelectAllCount = query.toString();

        query = new StringBuilder();
        query.append("FROM ");
        query.append(HibernateClassName);
        // The alias c lets the WHERE clause reach the ApplicationName property, and the named
        // parameter :Application is bound later by findFilterRuleSetForApplication.
        query.append(" c WHERE c.ApplicationName=:Application");
        QueryFindFilterRuleSetForApplication = query.toString();
        

        _log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);

    }

    /**
     * Loads every record of this entity in one transaction and returns Hibernate's list unchanged,
     * which is empty rather than null when the table has no rows.
     */
    public static final List<IFilterRuleSet> selectAll()
    {
        List<IFilterRuleSet> list = null;

        // Use HQL Query
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {
            query = session.createQuery(QuerySelectAll);
            list = query.list();
            tx.commit(); // This will close the session
        }
        catch (RuntimeException re)
        {
            // Rollback is attempted only while the transaction is still active; the original
            // exception is then rethrown unchanged to the caller.
            if (tx.isActive())
                tx.rollback();
            throw re;
        }
        return list;
    }

    /**
     * HQL count(*) comes back as a Long, which is narrowed to int; for example, 3 rows give Long 3
     * and the method returns 3.
     */
    public static final int selectCountAll()
    {
        // Use HQL Query
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        int num_records = 0;
        try
        {
            num_records = ((Long) session.createQuery(QuerySelectAllCount).uniqueResult()).intValue();
            tx.commit(); // This will close the session
        }
        catch (RuntimeException re)
        {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }
        return num_records;
    }

    /**
     * Looks a record up by primary key. session.get returns null when no row has that ID, and
     * insertOrUpdate and delete treat that null as "not stored".
     */
    public static final HibernateFilterRuleSet select(String row_id)
    {
        if (_log.isInfoEnabled())
        {
            _log.info(String.format("%s::select ( RowID=%s )", HibernateClassName, row_id));
        }
        HibernateFilterRuleSet object = null;

        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {
            object = (HibernateFilterRuleSet) session.get(HibernateClass, row_id);
            tx.commit(); // This will close the session
        }
        catch (RuntimeException re)
        {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }
        return object;
    }    

    /**
     * Find the Filter Rule Set for an Application.
     * 
     * @param application
     *                The Application.
     * @return The Filter Rule Set record found for the Application name or null
     *         if none found.
     */
    public static final IFilterRuleSet findFilterRuleSetForApplication(String application)
    {
        if (_log.isInfoEnabled())
        {
            _log.info(String.format("%s::findFilterRuleSetForApplication ( Applicatino=%s )", HibernateClassName, application));
        }

        List list = null;

        // Use HQL Query
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        Query query = null;
        try
        {
            query = session.createQuery(QueryFindFilterRuleSetForApplication);
            query.setParameter("Application", application);
            list = query.list();
            tx.commit(); // This will close the session
        }
        catch (RuntimeException re)
        {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }
        
        // Zero matches returns null and one match returns that record. With more than one match a
        // warning is logged and the first is still returned; the query has no ORDER BY, so when
        // two rows match, the database decides which comes first.
        if (null == list || list.isEmpty())
        {
            return null;
        }
        else if (list.size() == 1)
        {
            return (IFilterRuleSet) list.get(0);
        }
        else
        {
            StringBuilder errorMessage = new StringBuilder();
            errorMessage.append(HibernateFilterRuleSet.class.getName());
            errorMessage.append("::findFilterRuleSetForApplication ( Application=");
            errorMessage.append(application);
            errorMessage.append(" ) - multiple results found, only returning first one");
            
            _log.warn(errorMessage.toString());
            return (IFilterRuleSet) list.get(0);            
        }
    }

    /**
     * Add a new or update an existing record.
     * 
     * @param object
     * @return Return True if this was an update, False if this was a new record.
     */
    public static final boolean insertOrUpdate(IFilterRuleSet object)
    {
        // A null rule set ID skips the lookup and goes straight to insert. Otherwise select reads
        // the current row in its own committed transaction before the write begins in a second
        // one.
        IFilterRuleSet data = null;
        boolean was_update = false;
        Session session = null;
        Transaction tx = null;

        // See if we should insert or update.
        if (null != object.getRuleSetID())
        {
            data = select(object.getRuleSetID());
        }

        // Update if we found the row, or insert
        if (null != data)
        {
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try
            {
                // The loaded instance, not the argument, is the one updated, after setValue has
                // been given the argument.
                data.setValue(object);
                session.update(data);
                tx.commit(); // This will close the session
            }
            catch (RuntimeException re)
            {
                if (tx.isActive())
                    tx.rollback();
                throw re;
            }
            was_update = true;
        }
        else
        {
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try
            {
                // Either the ID was null or no row had it, so the argument itself is passed to
                // save as a new record and the method returns false.
                session.save(object);
                tx.commit(); // This will close the session
            }
            catch (RuntimeException re)
            {
                if (tx.isActive())
                    tx.rollback();
                throw re;
            }
            was_update = false;
        }

        return was_update;
    }

    /**
     * Deletes a record and the corresponding row in the database.
     * 
     * @param object
     * @return True if the row was removed, False if there was none.
     */
    public static boolean delete(IFilterRuleSet object)
    {
        IFilterRuleSet data = null;
        Session session = null;
        Transaction tx = null;

        // A null argument, a null rule set ID and an ID with no row all skip the delete, reach the
        // same error log and return false.
        if (null != object && null != object.getRuleSetID())
        {
            data = select(object.getRuleSetID());
        }

        if (null != data)
        {
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try
            {
                // The instance loaded by select is the one deleted, so the argument only has to
                // carry a matching rule set ID.
                session.delete(data);
                tx.commit(); // This will close the session
            }
            catch (RuntimeException re)
            {
                if (tx.isActive())
                    tx.rollback();
                throw re;
            }
            return true;
        }

        _log.error(HibernateClassName + "::delete() - attempted to delete null object");
        return false;
    }

    // ================================================================================
    // Object Methods
    // ================================================================================

    /**
     * Return a new object of class HibernateFilterRuleSet.
     */
    public static final IFilterRuleSet createNewObject()
    {
        Object object = null;
        try
        {
            // Class.newInstance needs an accessible no-argument constructor. On either reflective
            // failure the error is logged and null is returned, so callers must check for null.
            object = HibernateClass.newInstance();
            return (IFilterRuleSet) object;
        }
        catch (InstantiationException ex)
        {
            _log.error("Could not instantiate class: " + HibernateClassName, ex);
        }
        catch (IllegalAccessException ex)
        {
            _log.error("Illegal Access Exception encountered when trying to instantiate: " + HibernateClassName, ex);
        }
        return null;
    }

}
