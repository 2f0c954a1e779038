/*
 * Reads, counts and writes historical update-interaction requests through Hibernate, using this
 * class itself as the mapped entity. The HQL strings are built once in a static block, and that
 * block runs after a logger has been chosen. Each query or write runs in its own transaction on
 * the session from HibernateUtil.getCurrentSession. select looks rows up by primary key, while
 * selectByRequestID queries the RequestID property and accepts several matches. insertOrUpdate
 * relies on selectByRequestID to decide between updating a loaded row and inserting the argument.
 * There is no delete method and no count by date.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractUpdateInteractionRequestHistorical;
import com.telravel.gss.peregrine.persistence.IUpdateInteractionRequest;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Static helpers over instances of this class. The logger and the query strings are class-level
 * and shared by every caller.
 */
public class HibernateUpdateInteractionRequestHistorical extends AbstractUpdateInteractionRequestHistorical {
    
    private static final long serialVersionUID = 1210003482008L;
    /**
     * Set by the first static block and used at the end of the second, so the two blocks must keep
     * this order.
     */
    private static Logger _log = null;
    
    /*
     * Use weblogic server logging if available
     */
    static
    {
        // When the WebLogic helper cannot be loaded, NoClassDefFoundError is raised. Because it is
        // an Error, it has its own catch. Both catches fall back to a Log4j logger for this class
        // and log the reason as a warning.
        try
        {
            //attempt to instantiate weblogic logging system
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch (NoClassDefFoundError exception)
        {
            _log = Logger.getLogger(HibernateUpdateInteractionRequestHistorical.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateUpdateInteractionRequestHistorical.class, exception.getMessage()));
        }
        catch (Exception exception)
        {
            _log = Logger.getLogger(HibernateUpdateInteractionRequestHistorical.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateUpdateInteractionRequestHistorical.class, exception.getMessage()));
        }
    }
    
    /**
     * Declared above the query block, so it already holds the class name when the HQL strings are
     * built.
     */
    public static final String HibernateClassName = HibernateUpdateInteractionRequestHistorical.class.getName();
    public static final Class HibernateClass = HibernateUpdateInteractionRequestHistorical.class;
    
    
    protected static String QuerySelectAll = null;
    protected static String QuerySelectAllCount = null;
    /**
     * Filters on the RequestID property rather than the primary key, so it can match zero, one or
     * several rows.
     */
    protected static String QuerySelectByRequestID = null;
    protected static String QueryFindAllBeforeDate = null;
    protected static String QueryFindAllAfterDate = null;
    protected static String QueryFindAllBetweenDates = null;
    
    /**
     * Static code block - initialize select queries
     */
    static
    {
        HibernateUpdateInteractionRequestHistorical.QuerySelectAll = String.format("FROM %s", HibernateUpdateInteractionRequestHistorical.HibernateClassName);
        
        StringBuilder query_build = new StringBuilder();
        
        query_build.append("SELECT count (*) FROM ");
        query_build.append(HibernateUpdateInteractionRequestHistorical.HibernateClassName);
        
        HibernateUpdateInteractionRequestHistorical.QuerySelectAllCount = query_build.toString();
        
        query_build = new StringBuilder();
        query_build.append("FROM ");
        query_build.append(HibernateUpdateInteractionRequestHistorical.HibernateClassName);
        // :RequestID is a named parameter, bound in selectByRequestID.
        query_build.append(" c WHERE c.RequestID=:RequestID");
        
        HibernateUpdateInteractionRequestHistorical.QuerySelectByRequestID = query_build.toString();
        
        query_build = new StringBuilder();
        query_build.append("FROM ");
        query_build.append(HibernateUpdateInteractionRequestHistorical.HibernateClassName); 
        // Same inclusive cutoffs as the live request class, so a row at exactly the cutoff matches
        // both the before query and the after query.
        query_build.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime <= :RequestTime");
        
        HibernateUpdateInteractionRequestHistorical.QueryFindAllBeforeDate = query_build.toString();
        
        query_build = new StringBuilder();
        query_build.append("FROM ");
        query_build.append(HibernateUpdateInteractionRequestHistorical.HibernateClassName); 
        query_build.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :RequestTime");
        
        HibernateUpdateInteractionRequestHistorical.QueryFindAllAfterDate = query_build.toString();
        
        query_build = new StringBuilder();
        query_build.append("FROM ");
        query_build.append(HibernateUpdateInteractionRequestHistorical.HibernateClassName); 
        // An inverted range, with StartTime after EndTime, matches no rows.
        query_build.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime");
        
        HibernateUpdateInteractionRequestHistorical.QueryFindAllBetweenDates = query_build.toString();

        
        // Runs after every query string is assigned, and uses the logger chosen in the first
        // static block.
        _log.info("Initializing Finder queries for HibernateClass=" + HibernateUpdateInteractionRequestHistorical.HibernateClassName);
    }
    
    /**
     * Fetch ALL records from the database
     * @return
     */
    public static final List<IUpdateInteractionRequest> selectAll ( )
    {
        List<IUpdateInteractionRequest> list = null;
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {
            query = session.createQuery(HibernateUpdateInteractionRequestHistorical.QuerySelectAll);
            // Each element is an instance of the mapped class. The list is empty when no rows
            // exist.
            list = query.list();
            tx.commit();
        }
        catch (RuntimeException re)
        {
            if (tx.isActive())
                tx.rollback();
            // The exception is rethrown unchanged after a rollback, which is attempted only while
            // the transaction is still active.
            throw re;
        }
        
        return list;
    }
    
    /**
     * Count the total number of records in the database directly
     * without having to fetch everything
     * @return
     */
    public static final int selectCountAll ( )
    {
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        int num_records = 0;
        try
        {
            // count(*) always yields one Long row, which intValue narrows to the returned int.
            num_records = ( ( Long )session.createQuery(HibernateUpdateInteractionRequestHistorical.QuerySelectAllCount).uniqueResult() ).intValue();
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
     * Fetch an individual record identified by RowID
     * @param row_id
     * @return
     */
    public static final IUpdateInteractionRequest select ( String row_id )
    {
        // The guard avoids the String.format work when info logging is off.
        if ( _log.isInfoEnabled() )
        {
            _log.info(
                String.format("%s::select ( RowID=%s )", HibernateUpdateInteractionRequestHistorical.HibernateClassName, row_id)
            );
        }
        
        IUpdateInteractionRequest object = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {
            // session.get uses the primary key and returns null when no row has that key.
            // insertOrUpdate in this class does not call this method; it uses selectByRequestID
            // instead.
            object = (HibernateUpdateInteractionRequestHistorical) session.get(HibernateUpdateInteractionRequestHistorical.HibernateClass, row_id);
            tx.commit();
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
     * Updates the stored record with the same RequestID if one exists, otherwise
     * saves the object passed in as a new record.
     * 
     * @param object
     * @return true if an existing record was updated, false if inserted
     */
    public static final boolean insertOrUpdate ( IUpdateInteractionRequest object )
    {
        // object must not be null, because getRequestID is read before any check.
        IUpdateInteractionRequest data = null;
        boolean was_update = false;
        Session session = null;
        Transaction tx = null;
        
        // A null RequestID skips the lookup and always inserts. A non-null one is passed to
        // selectByRequestID, and that lookup commits before the write transaction starts.
        if ( null != object.getRequestID() )
        {
            data = HibernateUpdateInteractionRequestHistorical.selectByRequestID ( object.getRequestID() );
        }
        
        if ( null != data )
        {
            //update
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try
            {
                // setValue is called on the loaded instance with object as its argument, and the
                // loaded instance is what gets updated. When several rows share the RequestID,
                // only the row that selectByRequestID returned is written.
                data.setValue(object);
                session.update(data);
                tx.commit();
            }
            catch (RuntimeException re)
            {
                if (tx.isActive())
                    tx.rollback();
                throw re;
            }
            
            // Set only after a committed update, because a failed commit rethrows before this
            // line.
            was_update = true;
        }
        else
        {
            //insert
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try
            {
                // save persists the argument itself, so it must be an instance of a mapped entity
                // class.
                session.save(object);
                tx.commit();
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
     * Creates a new instance of this class
     * @return
     */
    public static final IUpdateInteractionRequest createNewObject ( )
    {
        Object object = null;
        try 
        {
            // newInstance needs an accessible no-argument constructor. On failure, the catches
            // below log the error and the method returns null.
            object = HibernateClass.newInstance();
            return (IUpdateInteractionRequest)object;
        } 
        catch (InstantiationException exception) 
        {
            _log.error ( "Could not instantiate class: " + HibernateUpdateInteractionRequestHistorical.HibernateClassName, exception );
        }
        catch (IllegalAccessException exception) 
        {
            _log.error ( "Illegal Access Exception encountered when trying to instantiate: " + HibernateUpdateInteractionRequestHistorical.HibernateClassName, exception );
        }
        
        return null;
    }
    
    /**
     * Select historical record based on RequestID
     * @param request_id
     * @return
     */
    public static final IUpdateInteractionRequest selectByRequestID ( String request_id )
    {
        List list = null;
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        // The lookup transaction is committed before the result list is inspected, so the size
        // checks below run outside any transaction.
        Transaction tx = session.beginTransaction();
        try
        {
            query = session.createQuery(HibernateUpdateInteractionRequestHistorical.QuerySelectByRequestID);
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
        
        // Example: no match returns null, one match returns that row, and three matches log a
        // warning and return list.get(0). With no ORDER BY, which row comes first depends on the
        // database.
        if ( 1 == list.size() )
        {
            return ( (IUpdateInteractionRequest)list.get(0) );
        }
        else if ( 1 < list.size() )
        {
            _log.warn("HibernateUpdateInteractionRequestHistorical::selectByRequestID() - Multiple rows found for RequestID=" + request_id + ", returning first result");
            return ( (IUpdateInteractionRequest)list.get(0) );
        }
        
        return null;
    }
    
    /**
     * Finds all historical records before a given date with processed status
     * @param date
     * @param is_processed
     * @return
     */
    public static final List<IUpdateInteractionRequest> findAllHistoricalBeforeDate ( Calendar date, boolean is_processed )
    {
        List list = null;
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {
            query = session.createQuery(HibernateUpdateInteractionRequestHistorical.QueryFindAllBeforeDate);
            // IsProcessed comes from the boolean argument. RequestTime is an inclusive upper
            // bound, so a row at exactly date is included.
            query.setParameter("IsProcessed", is_processed);
            query.setParameter("RequestTime", date);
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
    
    /**
     * Finds all historical records after a given date with processed status
     * @param date
     * @param is_processed
     * @return
     */
    public static final List<IUpdateInteractionRequest> findAllHistoricalAfterDate ( Calendar date, boolean is_processed )
    {
        List list = null;
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {
            query = session.createQuery(HibernateUpdateInteractionRequestHistorical.QueryFindAllAfterDate);
            // The same binding as the before-date finder, but with date as an inclusive lower
            // bound.
            query.setParameter("IsProcessed", is_processed);
            query.setParameter("RequestTime", date);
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
    
    /**
     * Find all historical records between two dates with processed status
     * @param start_date
     * @param end_date
     * @param is_processed
     * @return
     */
    public static final List<IUpdateInteractionRequest> findAllHistoricalBetweenDates ( Calendar start_date, Calendar end_date, boolean is_processed )
    {
        List list = null;
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {
            query = session.createQuery(HibernateUpdateInteractionRequestHistorical.QueryFindAllBetweenDates);
            query.setParameter("IsProcessed", is_processed);
            // StartTime and EndTime must match the HQL placeholder names exactly. Both bounds are
            // inclusive, and an inverted range returns an empty list.
            query.setParameter("StartTime", start_date);
            query.setParameter("EndTime", end_date);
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
}
