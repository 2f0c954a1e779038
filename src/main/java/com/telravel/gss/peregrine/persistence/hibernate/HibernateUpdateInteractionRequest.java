/*
 * Reads, counts, inserts, updates and deletes stored update-interaction requests through
 * Hibernate, using this class itself as the mapped entity. Two static blocks run in source order:
 * the first picks a logger, and the second builds every HQL string once and then logs through that
 * logger. Each query or write runs in its own transaction on the session returned by
 * HibernateUtil.getCurrentSession. insertOrUpdate and delete call select first, so each of them
 * runs a committed lookup transaction and then a separate write transaction. The date finders and
 * counters filter RequestTime with inclusive bounds, and all of them except the group counts also
 * filter on IsProcessed.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractUpdateInteractionRequest;
import com.telravel.gss.peregrine.persistence.IUpdateInteractionRequest;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Instances are the persistent rows. All query and write methods are static and share only the
 * logger and the query strings, so no per-call state is kept on the class.
 */
public class HibernateUpdateInteractionRequest extends AbstractUpdateInteractionRequest {
    private static final long serialVersionUID = 1210003482008L;
    /**
     * Assigned in the first static block and read by the second (the info log at the end of the
     * query block), so the logging block must stay above the query block in source order.
     */
    private static Logger _log = null;
    
    /*
     * Use weblogic server logging if available
     */
    static
    {
        // When the WebLogic helper class cannot be loaded at runtime, this call raises
        // NoClassDefFoundError instead of returning, and the first catch handles it.
        try
        {
            //attempt to instantiate weblogic logging system
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch (NoClassDefFoundError exception)
        {
            // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch
            // because the Exception catch below would not see it. The fallback is a plain Log4j
            // logger named after this class, and the reason is logged as a warning.
            _log = Logger.getLogger(HibernateUpdateInteractionRequest.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateUpdateInteractionRequest.class, exception.getMessage()));
        }
        catch (Exception exception)
        {
            // Any other exception from the helper gets the same fallback, so _log is assigned on
            // both failure paths as well as on success.
            _log = Logger.getLogger(HibernateUpdateInteractionRequest.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateUpdateInteractionRequest.class, exception.getMessage()));
        }
    }
    
    /**
     * Static field initializers and static blocks run in textual order, so this name is already
     * set when the query block below reads it.
     */
    public static final String HibernateClassName = HibernateUpdateInteractionRequest.class.getName();
    /**
     * Raw Class object, used by session.get in select and by newInstance in createNewObject.
     */
    public static final Class HibernateClass = HibernateUpdateInteractionRequest.class;
    
    
    /**
     * These start as null and are filled once by the static block below. They are protected and
     * not final, so an assignment from the package or a subclass would change them for every
     * caller.
     */
    protected static String QuerySelectAll = null;
    protected static String QuerySelectAllCount = null;
    protected static String QueryFindAllFailed = null;
    protected static String QueryFindAllBeforeDate = null;
    protected static String QueryFindAllAfterDate = null;
    protected static String QueryFindAllBetweenDates = null;
    protected static String QueryCountBeforeDate = null;
    protected static String QueryCountAfterDate = null;
    protected static String QueryCountBetweenDates = null;
    protected static String QueryCountBeforeDateByGroup = null;
    protected static String QueryCountAfterDateByGroup = null;
    protected static String QueryCountBetweenDatesByGroup = null;
    
    /**
     * Static code block - initialize select queries
     */
    static
    {
        // The entity name is the fully qualified class name, so QuerySelectAll is FROM followed by
        // that name, with no alias and no condition.
        HibernateUpdateInteractionRequest.QuerySelectAll = String.format("FROM %s", HibernateUpdateInteractionRequest.HibernateClassName);
        
        // Each query gets its own fresh StringBuilder. Reusing one without clearing it would join
        // two queries into one string.
        StringBuilder query_build = new StringBuilder();
        
        query_build.append("SELECT count (*) FROM ");
        query_build.append(HibernateUpdateInteractionRequest.HibernateClassName);
        
        HibernateUpdateInteractionRequest.QuerySelectAllCount = query_build.toString();
        
        query_build = new StringBuilder();
        query_build.append("FROM ");
        query_build.append(HibernateUpdateInteractionRequest.HibernateClassName);
        query_build.append(" c WHERE c.ProcessingStart IS NULL OR c.ProcessingFinish IS NULL");
        
        HibernateUpdateInteractionRequest.QueryFindAllFailed = query_build.toString();
        
        query_build = new StringBuilder();
        query_build.append("FROM ");
        query_build.append(HibernateUpdateInteractionRequest.HibernateClassName); 
        // The alias c lets the WHERE clause name the mapped properties. :IsProcessed and
        // :RequestTime are named parameters bound later with setParameter, so no argument value is
        // ever joined into the HQL text.
        query_build.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime <= :RequestTime");
        
        HibernateUpdateInteractionRequest.QueryFindAllBeforeDate = query_build.toString();
        
        query_build = new StringBuilder();
        query_build.append("FROM ");
        query_build.append(HibernateUpdateInteractionRequest.HibernateClassName); 
        query_build.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :RequestTime");
        
        HibernateUpdateInteractionRequest.QueryFindAllAfterDate = query_build.toString();
        
        query_build = new StringBuilder();
        query_build.append("FROM ");
        query_build.append(HibernateUpdateInteractionRequest.HibernateClassName); 
        // Both bounds are inclusive. With StartTime 09:00 and EndTime 10:00, rows at exactly 09:00
        // or 10:00 match. If StartTime is later than EndTime, no row can satisfy both conditions.
        query_build.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime");
        
        HibernateUpdateInteractionRequest.QueryFindAllBetweenDates = query_build.toString();
        
        query_build = new StringBuilder();
        query_build.append("SELECT count(*) FROM ");
        query_build.append(HibernateUpdateInteractionRequest.HibernateClassName); 
        // The count strings reuse the finders' WHERE clauses, so countBeforeDate(d, p) matches
        // findAllBeforeDate(d, p).size() when both run against the same data.
        query_build.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime <= :RequestTime");
        
        HibernateUpdateInteractionRequest.QueryCountBeforeDate = query_build.toString();
        
        query_build = new StringBuilder();
        query_build.append("SELECT count(*) FROM ");
        query_build.append(HibernateUpdateInteractionRequest.HibernateClassName); 
        query_build.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :RequestTime");
        
        HibernateUpdateInteractionRequest.QueryCountAfterDate = query_build.toString();
        
        query_build = new StringBuilder();
        query_build.append("SELECT count(*) FROM ");
        query_build.append(HibernateUpdateInteractionRequest.HibernateClassName); 
        query_build.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime");
        
        HibernateUpdateInteractionRequest.QueryCountBetweenDates = query_build.toString();
        
        query_build = new StringBuilder();
        // Selecting two items makes Hibernate return each row as an Object[] of
        // {PrimaryAssignmentGroup, count}. These group queries have no IsProcessed condition, so
        // processed and unprocessed rows are counted together.
        query_build.append("SELECT c.PrimaryAssignmentGroup, count(*) FROM ");
        query_build.append(HibernateUpdateInteractionRequest.HibernateClassName); 
        query_build.append(" c WHERE c.RequestTime <= :RequestTime GROUP BY c.PrimaryAssignmentGroup");
        
        HibernateUpdateInteractionRequest.QueryCountBeforeDateByGroup = query_build.toString();
        
        query_build = new StringBuilder();
        query_build.append("SELECT c.PrimaryAssignmentGroup, count(*) FROM ");
        query_build.append(HibernateUpdateInteractionRequest.HibernateClassName); 
        query_build.append(" c WHERE c.RequestTime >= :RequestTime GROUP BY c.PrimaryAssignmentGroup");
        
        HibernateUpdateInteractionRequest.QueryCountAfterDateByGroup = query_build.toString();
        
        query_build = new StringBuilder();
        query_build.append("SELECT c.PrimaryAssignmentGroup, count(*) FROM ");
        query_build.append(HibernateUpdateInteractionRequest.HibernateClassName); 
        // A group appears in the result only if at least one of its rows falls inside the
        // inclusive range. Groups with no rows in the range are absent rather than reported as
        // zero.
        query_build.append(" c WHERE c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime GROUP BY c.PrimaryAssignmentGroup");
        
        HibernateUpdateInteractionRequest.QueryCountBetweenDatesByGroup = query_build.toString();
        
        // Runs only after every query string has been assigned, and depends on _log having been
        // set by the earlier static block.
        _log.info("Initializing Finder queries for HibernateClass=" + HibernateUpdateInteractionRequest.HibernateClassName);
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
        // beginTransaction is called before the try, so a failure to begin propagates without any
        // rollback attempt.
        Transaction tx = session.beginTransaction();
        try
        {
            query = session.createQuery(HibernateUpdateInteractionRequest.QuerySelectAll);
            // list() returns a raw List, which is assigned to the generic type without a check.
            // Each element is an instance of the mapped class, and the list is empty when the
            // table has no rows.
            list = query.list();
            tx.commit();
        }
        catch (RuntimeException re)
        {
            // Rollback is attempted only while the transaction is still active. The caught
            // exception is then rethrown unchanged, so callers see the original failure and never
            // receive a partial result.
            if (tx.isActive())
                tx.rollback();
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
            // count(*) arrives as a Long and is narrowed with intValue, so a total above
            // Integer.MAX_VALUE cannot be represented in the returned int.
            num_records = ( ( Long )session.createQuery(HibernateUpdateInteractionRequest.QuerySelectAllCount).uniqueResult() ).intValue();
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
        // The isInfoEnabled guard skips the String.format work when info logging is turned off.
        if ( _log.isInfoEnabled() )
        {
            _log.info(
                String.format("%s::select ( RowID=%s )", HibernateUpdateInteractionRequest.HibernateClassName, row_id)
            );
        }
        
        IUpdateInteractionRequest object = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {
            // session.get looks the row up by primary key and returns null when there is none. The
            // cast and the return both pass that null through. row_id is passed as a String key.
            object = (HibernateUpdateInteractionRequest) session.get(HibernateUpdateInteractionRequest.HibernateClass, row_id);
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
        // object must not be null, because getRequestID is called on it before any check.
        IUpdateInteractionRequest data = null;
        boolean was_update = false;
        Session session = null;
        Transaction tx = null;
        
        // A null RequestID skips the lookup and leaves data null, so the object is inserted. A
        // non-null RequestID is passed to select as a primary key, and that lookup commits its own
        // transaction before the write below begins.
        if ( null != object.getRequestID() )
        {
            data = HibernateUpdateInteractionRequest.select ( object.getRequestID() );
        }
        
        if ( null != data )
        {
            //update
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try
            {
                // setValue is called on the loaded instance data with object as its argument.
                // data, not object, is what update then writes.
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
            
            // This line is reached only after the commit succeeds, because a failure rethrows
            // first. A true result therefore means the update was committed.
            was_update = true;
        }
        else
        {
            //insert
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try
            {
                // save persists the argument itself, so object must be an instance of a mapped
                // entity class.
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
     * Deletes the stored row with the object's RequestID
     * @param object Row to delete
     * @return true on successful deletion
     */
    public static boolean delete ( IUpdateInteractionRequest object )
    {
        IUpdateInteractionRequest data = null;
        Session session = null;
        Transaction tx = null;
        
        // Unlike insertOrUpdate, this method checks object for null before reading its RequestID.
        if ( null != object && null != object.getRequestID() )
        {
            data = HibernateUpdateInteractionRequest.select( object.getRequestID() );
        }
        
        if ( null != data )
        {
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try
            {
                // The instance loaded by select is deleted, not the argument. Only the argument's
                // RequestID is used.
                session.delete(data);
                tx.commit();
            }
            catch (RuntimeException re)
            {
                if (tx.isActive())
                    tx.rollback();
                throw re;
            }
        }
        else
        {
            // Reached for a null argument, a null RequestID, or a RequestID with no stored row. In
            // all cases nothing is deleted and false is returned.
            StringBuilder message = new StringBuilder();
            message.append ( HibernateUpdateInteractionRequest.class.getName() );
            message.append ( "::delete() - attempted to delete null object" );
            _log.error( message.toString() );
            return false;
        }
        
        // Reached only when the commit returned without an exception.
        return true;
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
            // newInstance needs an accessible no-argument constructor. If it fails, the two
            // catches below log the error.
            object = HibernateClass.newInstance();
            return (IUpdateInteractionRequest)object;
        } 
        catch (InstantiationException exception) 
        {
            _log.error ( "Could not instantiate class: " + HibernateUpdateInteractionRequest.HibernateClassName, exception );
        }
        catch (IllegalAccessException exception) 
        {
            _log.error ( "Illegal Access Exception encountered when trying to instantiate: " + HibernateUpdateInteractionRequest.HibernateClassName, exception );
        }
        
        // Null is returned after either logged failure, so callers must check the result before
        // using it.
        return null;
    }
    
    /**
     * Finds all requests that are missing a processing start or a processing finish.
     * @return
     */
    public static final List<IUpdateInteractionRequest> findAllFailed ( )
    {
        List list = null;
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {
            // Raw List result returned as the generic type. The query binds no parameters, so
            // nothing is set before list().
            query = session.createQuery(HibernateUpdateInteractionRequest.QueryFindAllFailed);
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
     * Finds all processed/unprocessed interaction requests before a cutoff date
     * @param date
     * @param is_processed
     * @return
     */
    public static final List<IUpdateInteractionRequest> findAllBeforeDate ( Calendar date, boolean is_processed )
    {
        List list = null;
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {
            query = session.createQuery(HibernateUpdateInteractionRequest.QueryFindAllBeforeDate);
            // IsProcessed is bound from the boolean argument and RequestTime from the Calendar.
            // The cutoff is inclusive, so a row whose RequestTime equals date is returned here and
            // also by findAllAfterDate.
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
     * Finds all records after a cutoff date with processed status
     * @param date
     * @param is_processed
     * @return
     */
    public static final List<IUpdateInteractionRequest> findAllAfterDate ( Calendar date, boolean is_processed )
    {
        List list = null;
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {
            // This uses the same inclusive cutoff as findAllBeforeDate with the comparison
            // reversed, and with the same IsProcessed filter.
            query = session.createQuery(HibernateUpdateInteractionRequest.QueryFindAllAfterDate);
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
     * Finds all records between two dates with processed status
     * @param start_date
     * @param end_date
     * @param is_processed
     * @return
     */
    public static final List<IUpdateInteractionRequest> findAllBetweenDates ( Calendar start_date, Calendar end_date, boolean is_processed )
    {
        List list = null;
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {
            query = session.createQuery(HibernateUpdateInteractionRequest.QueryFindAllBetweenDates);
            query.setParameter("IsProcessed", is_processed);
            // The parameter names must match the :StartTime and :EndTime placeholders exactly. If
            // start_date is later than end_date, the result is an empty list rather than an error.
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
    
    /**
     * Count records before a date with processed status
     * @param date
     * @param is_processed
     * @return
     */
    public static final int countBeforeDate ( Calendar date, boolean is_processed )
    {
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        int num_records = 0;
        try
        {
            query = session.createQuery(HibernateUpdateInteractionRequest.QueryCountBeforeDate);
            query.setParameter("IsProcessed", is_processed);
            query.setParameter("RequestTime", date);
        
            // count(*) without GROUP BY always produces exactly one row, even when nothing
            // matches, so uniqueResult gives a Long such as 0 rather than null. The cast and
            // intValue are therefore safe from null.
            num_records = ( (Long)query.uniqueResult() ).intValue();
        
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
     * Count records after a date with processed status
     * @param date
     * @param is_processed
     * @return
     */
    public static final int countAfterDate ( Calendar date, boolean is_processed )
    {
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        int num_records = 0;
        try
        {
            query = session.createQuery(HibernateUpdateInteractionRequest.QueryCountAfterDate);
            query.setParameter("IsProcessed", is_processed);
            query.setParameter("RequestTime", date);
        
            // Example: three rows at 08:00, 09:00 and 10:00 all have the requested IsProcessed
            // value, and date is 09:00. This returns 2 and countBeforeDate also returns 2, because
            // the 09:00 row meets both inclusive conditions.
            num_records = ( (Long)query.uniqueResult() ).intValue();
        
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
     * Count records between two dates with processed status
     * @param start_date
     * @param end_date
     * @param is_processed
     * @return
     */
    public static final int countBetweenDates ( Calendar start_date, Calendar end_date, boolean is_processed )
    {
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        int num_records = 0;
        try
        {
            query = session.createQuery(HibernateUpdateInteractionRequest.QueryCountBetweenDates);
            query.setParameter("IsProcessed", is_processed);
            query.setParameter("StartTime", start_date);
            query.setParameter("EndTime", end_date);
        
            // Counts the rows with StartTime <= RequestTime <= EndTime and a matching IsProcessed.
            // The Long result is narrowed to int, as in the other counters.
            num_records = ( (Long)query.uniqueResult() ).intValue();
        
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
     * Count records before a date grouped by assignment group.
     * @param date
     * @return List-type containing set of count data aggregated by assignment group
     */
    public static final List countBeforeDateByGroup ( Calendar date )
    {
        List list = null;
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {
            // No IsProcessed value is bound because this query has no such condition. Only
            // RequestTime is set.
            query = session.createQuery(HibernateUpdateInteractionRequest.QueryCountBeforeDateByGroup);
            query.setParameter("RequestTime", date);
            // Each element is an Object[] of {PrimaryAssignmentGroup, Long count}, so callers must
            // cast both parts. Rows whose group is null are counted together as one group.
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
     * Count records after a date grouped by assignment group.
     * @param date
     * @return List-type containing set of count data aggregated by assignment group
     */
    public static final List countAfterDateByGroup ( Calendar date )
    {
        List list = null;
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {
            // Same row shape as countBeforeDateByGroup, but counting rows whose RequestTime is at
            // or after date.
            query = session.createQuery(HibernateUpdateInteractionRequest.QueryCountAfterDateByGroup);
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
     * Count records between a date range grouped by assignment group.
     * @param start_date
     * @param end_date
     * @return List-type containing set of count data aggregated by assignment group
     */
    public static final List countBetweenDatesByGroup ( Calendar start_date, Calendar end_date )
    {
        List list = null;
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {
            query = session.createQuery(HibernateUpdateInteractionRequest.QueryCountBetweenDatesByGroup);
            // Both bounds are inclusive. The result has one Object[] per group that has rows in
            // the range.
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
