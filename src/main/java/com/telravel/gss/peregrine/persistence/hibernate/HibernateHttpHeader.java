/*
 * Persists HTTP header records through Hibernate with static finders and writers. Every call takes
 * the session from HibernateUtil.getCurrentSession, runs one HQL query or session operation in its
 * own transaction and commits; on a RuntimeException the transaction is rolled back and the
 * exception rethrown. The HQL strings are built once at class load, after the logger block has
 * run. selectHttpHeadersForRequest returns the headers of one request. insertOrUpdate looks the
 * row up with select before choosing update or insert.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractHttpHeader;
import com.telravel.gss.peregrine.persistence.IHttpHeader;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class HibernateHttpHeader
    extends AbstractHttpHeader
{

    private static final long     serialVersionUID     = 1210003482003L;
    /**
     * Set in the first static block; the following query block logs through it, which relies on
     * static blocks running in textual order.
     */
    private static Logger         _log                 = null;

    // ================================================================================
    // Static Methods for Finders, Select, Update, and Insert
    // ================================================================================

    static
    {
        // NoClassDefFoundError needs its own catch since it is an Error. Both it and any Exception
        // from the WebLogic helper fall back to a Log4j logger for this class and log a warning.
        try
        {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch (NoClassDefFoundError ncdfe)
        {
            _log = Logger.getLogger(HibernateHttpHeader.class);
            _log.warn(String.format(
                    "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateHttpHeader.class,
                    ncdfe.getMessage()));
        }
        catch (Exception ex)
        {
            _log = Logger.getLogger(HibernateHttpHeader.class);
            _log.warn(String.format(
                    "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateHttpHeader.class,
                    ex.getMessage()));
        }
    }

    public static final String HibernateClassName    = HibernateHttpHeader.class.getName();
    public static final Class  HibernateClass        = HibernateHttpHeader.class;
    protected static String    QuerySelectAll        = null;
    protected static String    QuerySelectAllCount   = null;
    /** All headers for a request */
    protected static String    QuerySelectAllForRequest = null;

    static
    {

        QuerySelectAll = String.format("FROM %s", HibernateClassName);

        StringBuilder query = new StringBuilder();
        query.append("SELECT count (*) FROM ");
        query.append(HibernateClassName);
        QuerySelectAllCount = query.toString();

        // The RequestID named parameter is bound by selectHttpHeadersForRequest; for request ID
        // "r7" the query matches every header whose RequestID property equals "r7".
        QuerySelectAllForRequest = String.format("FROM %s c WHERE c.RequestID=:RequestID", HibernateClassName);

        _log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);

    }

    /**
     * Returns every stored header as Hibernate's list, which is empty when there are none.
     */
    public static final List<IHttpHeader> selectAll()
    {
        List<IHttpHeader> list = null;

        // Use HQL Query
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {
            query = session.createQuery(QuerySelectAll);
            list = query.list();
            tx.commit();
        }
        catch (RuntimeException re)
        {
            // Rollback happens only on a still-active transaction, and the caught exception is
            // rethrown unchanged.
            if (tx.isActive())
                tx.rollback();
            throw re;
        }
        return list;
    }

    /**
     * Select HTTP Headers for a request
     */
    public static final List<IHttpHeader> selectHttpHeadersForRequest(String request_id)
    {
        List<IHttpHeader> list = null;

        // Use HQL Query
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {
            query = session.createQuery(QuerySelectAllForRequest);
            // A null request_id is bound as is; SQL equality against null matches no row, so the
            // result is empty.
            query.setParameter("RequestID", request_id);
            list = query.list();
            tx.commit();
        }
        catch (RuntimeException re)
        {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }
        return list;
    }    
    
    public static final int selectCountAll()
    {
        // Use HQL Query
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        int num_records = 0;
        try
        {
            // count(*) comes back as a Long and is narrowed to int; for example, 40 stored headers
            // return 40.
            num_records = ((Long) session.createQuery(QuerySelectAllCount).uniqueResult()).intValue();
            tx.commit();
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
     * Primary-key lookup in its own transaction that returns null when no row has the ID, which
     * tells insertOrUpdate to insert.
     */
    public static final IHttpHeader select(String row_id)
    {
        if (_log.isInfoEnabled())
        {
            _log.info(String.format("%s::select ( RowID=%s )", HibernateClassName, row_id));
        }
        IHttpHeader object = null;

        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {
            object = (HibernateHttpHeader) session.get(HibernateClass, row_id);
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
     * Add a new or update an existing record.
     * @param object
     * @return Return True if this was an update, False if this was a new record.
     */
    public static final boolean insertOrUpdate(IHttpHeader object)
    {
        // With a null row ID there is no lookup and the argument is inserted. Otherwise the read
        // by select and the write below use two separate transactions.
        IHttpHeader data = null;
        boolean was_update = false;
        Session session = null;
        Transaction tx = null;
        
        // See if we should insert or update.
        if (null != object.getRowID())
        {
            data = select(object.getRowID());
        }

        // Update if we found the row, or insert
        if (null != data)
        {
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try
            {
                // setValue hands the argument's data to the loaded instance, and that instance is
                // the one passed to update.
                data.setValue(object);
                session.update(data);
                tx.commit(); // This will close the session
            }
            catch (RuntimeException ex)
            {
                tx.rollback();
                throw ex;
            }
            was_update = true;
        }
        else
        {
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try
            {
                // No matching row exists, so the argument itself is saved as a new record and
                // false is returned.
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
    
    // ================================================================================
    // Object Methods
    // ================================================================================

    /**
     * Return a new object of class HibernateHttpHeader.
     */
    public static final IHttpHeader createNewObject()
    {
        Object object = null;
        try
        {
            // Requires an accessible no-argument constructor; a reflective failure is logged and
            // the method returns null.
            object = HibernateClass.newInstance();
            return (IHttpHeader) object;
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
