/*
 * Holds the single Hibernate SessionFactory for the process, built once in a static block from the
 * configuration file the configuration singleton names, and hands out the current session from it.
 * Record classes call getCurrentSession for each transaction; shutdown and finalize both close the
 * shared factory.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.configuration.PeregrineConfigurationSingleton;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class HibernateUtil
{
     private static Logger              _log           = null;

     private static SessionFactory      sessionFactory = null;

     static
     {
          try
          {
               // Tries the Weblogic logger first; the two catches fall back to Log4j's class
               // logger when the helper is missing or fails.
               _log = Log4jLoggingHelper.getLog4jServerLogger();
          }
          catch ( NoClassDefFoundError error )
          {
               _log = Logger.getLogger(HibernateUtil.class);
               _log.warn(String.format(
                    "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                    HibernateUtil.class, error.getMessage()));
          }
          catch ( Exception exception )
          {
               _log = Logger.getLogger(HibernateUtil.class);
               _log.warn(String.format(
                    "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                    HibernateUtil.class, exception.getMessage()));
          }

          // A SessionFactory is set up once for an application!
          try
          {
               _log.info("Creating Session Factory...");
               _log.info("Using hibernate configuration file: "
                    + PeregrineConfigurationSingleton
                         .getInstance()
                         .getHibernateConfigurationFilename());
               // configure loads the file whose name the singleton returns, and
               // buildSessionFactory creates the factory from it; the singleton is asked twice,
               // once for the log line above and once here.
               sessionFactory = new Configuration()
                    .configure(
                         PeregrineConfigurationSingleton
                              .getInstance()
                              .getHibernateConfigurationFilename())
                    .buildSessionFactory();
          }
          catch ( Throwable ex )
          {
               // Make sure you log the exception, as it might be swallowed
               _log.fatal("Initial SessionFactory creation failed.", ex);
               // Wrapping in ExceptionInInitializerError makes class loading fail, so later uses
               // of HibernateUtil in the same class loader throw NoClassDefFoundError rather than
               // meeting a null factory.
               throw new ExceptionInInitializerError(ex);
          }
     }

     public static SessionFactory getSessionFactory()
     {
          return sessionFactory;
     }

     public static Session getCurrentSession()
     {
          // Delegates to Hibernate, which returns the session bound to the current context as the
          // configuration file defines it.
          return getSessionFactory().getCurrentSession();
     }

     public static void shutdown()
     {
          _log.warn("Shutdown session factory");
          sessionFactory.close();
     }

     @Override
     public void finalize()
     {
          _log.warn("Finalizing session factory");
          // Runs when an instance is garbage collected and closes the same static factory that
          // shutdown closes.
          sessionFactory.close();
     }
}
