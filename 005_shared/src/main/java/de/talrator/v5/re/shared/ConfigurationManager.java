package de.talrator.v5.re.shared;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

/**
 * Class to hide the JDOM functionalities, at least for most of the RE inner
 * use cases.
  */
public class ConfigurationManager
{
    /**
     * Attribute name under which init(String, String) stores the version on the root element.
     */
    private static final String RE_CNF_KEY_VERSION  = "version";

    private final Logger logger;

    private String        sCnfFile                 = null;
    /**
     * Document and root are replaced on every successful init; a failed init leaves the previous
     * values in place.
     */
    private Document      xmlCnf                    = null;
    private ConfigurationElement  root                    = null;

    /**
     * Constructor to create a new instance of the ConfigurationManager.
     */
    public ConfigurationManager()
    {
        logger = LogManager.getLogger( this.getClass().getName());
    }

    /**
     * Method to create a config file completely from scratch.
     *
     * @param sName
     * @param sVersion
     * @return
     */

    public int init(String sName, String sVersion)
    {
        if (sName == null)
        {
            logger.error("Parameter [sName] is [null] :-(");
            // -20002 is the shared code for a null argument.
            return -20002;
        }
        if (sVersion == null)
        {
            logger.error("Parameter [sVersion] is [null] :-(");
            return -20002;
        }

        // Creates a fresh document with a TalraTor root carrying the name and version attributes;
        // any earlier document is discarded.
        Element eElement = new Element("TalraTor");
        eElement.setAttribute("name", sName);
        eElement.setAttribute(RE_CNF_KEY_VERSION, sVersion);

        xmlCnf = new Document(eElement);
        root   = new ConfigurationElement(eElement);
        return 0;
    }

    /**
     * Method to create a config instance from byte array.
     *
     * @param configuration byte array containing the configuration
     * @return
     */
    public int init( byte[] configuration )
    {
        try
        {
            Document doc;
            if ( configuration != null &&
                 configuration.length > 0 )
            {
                var bais = new ByteArrayInputStream( configuration );
                doc = createSaxBuilder().build( bais );
            }
            else
            {
                // create an empty document if none is available
                doc = new Document();
            }
            ConfigurationElement newRoot = new ConfigurationElement(doc.getRootElement());
            xmlCnf = doc;
            root   = newRoot;
        }
        catch( Exception ex )
        {
            logger.error("Creating configuration failed :-(", ex);
            return -20039;
        }
        return 0;
    }


    /**
     * Initializes the Conf and CnfManager
     *
     * @param sCnfFile file path
     * @return error code or zero if no error
     */
    public int init(String sCnfFile)
    {
        // The path is remembered before the null check, so writeCnfFile() later uses it even when
        // this init failed.
        this.sCnfFile = sCnfFile;

        if (sCnfFile == null)
        {
            logger.error("Argumtent [sCnfFile] is [null] :-(");
            return -20002;
        }

        File fXMLFile = new File(sCnfFile);
        String sFilePath = getCanonicalFilePath(fXMLFile);

        try
        {
            if (!fXMLFile.exists())
            {
                logger.error("File [" + sFilePath + "] doesn't exists :-(");
                return -20020;
            }

            // Files above 1 MiB (1048576 bytes) are refused before being parsed.
            if (fXMLFile.length() > 1024 * 1024)
            {
                logger.error("File [" + sFilePath + "] is too large :-(");
                return -20021;
            }

            // The stream is closed before the root is wrapped, since the document has already been
            // fully built.
            try (FileInputStream fileStream = new FileInputStream(fXMLFile))
            {
                xmlCnf = createSaxBuilder().build(fileStream);
            }
            root = new ConfigurationElement(xmlCnf.getRootElement());

            return 0;
        } catch (Exception ex)
        {
            logger.error("Reading file [" + sFilePath + "] failed :-(", ex);
            return -20030;
        }
    }

    /**
     * Wrapper for writeCnfFile( String ) with previous setting of CnfFile
     * name
     */
    public int writeCnfFile()
    {
        // Writes back to the path given to init(String); it is null when the document came from
        // bytes or from scratch.
        return writeCnfFile( sCnfFile );
    }

    public int writeCnfFile(String sNewCnfFile)
    {
        return writeCnfFile( sNewCnfFile, null );
    }

    public int writeCnfFile(Charset charset)
    {
        return writeCnfFile( sCnfFile, charset );
    }

    public int writeCnfFile( String sNewCnfFile,
                             Charset charset)
    {
        int nErrorCode = 0;

        OutputStreamWriter fileWriter = null;
        try
        {
            if (charset == null)
            {
                // Without a charset, FileWriter uses the platform default encoding.
                fileWriter = new FileWriter(sNewCnfFile);
            }
            else
            {
                FileOutputStream fileStream = new FileOutputStream(sNewCnfFile);
                fileWriter = new OutputStreamWriter(fileStream, charset.name());
            }

            // Output indents each level with three spaces and adds newlines.
            XMLOutputter outputter = new XMLOutputter("   ", true);
            outputter.output(xmlCnf, fileWriter);
        }
        catch ( Throwable ex )
        {
            // Any Throwable, including a null document or path, becomes -20031; the exception
            // itself is not logged.
            logger.error("Writung configuration file [" + sNewCnfFile + "] failed :-(");
            nErrorCode = -20031;
        }

        // The writer is closed separately so that a close failure does not change the returned
        // error code.
        try
        {
            if ( fileWriter != null )
            {
                fileWriter.close();
            }
        }
        catch ( Throwable ex )
        {
            logger.warn("Discarding " + fileWriter + " failed :-(");
        }

        return nErrorCode;
    }

    public ConfigurationElement getRootElement()
    {
        return root;
    }

    public Document getDocument()
    {
        return xmlCnf;
    }

    // Parser that does not resolve external entities or load external DTDs
    private SAXBuilder createSaxBuilder()
    {
        SAXBuilder builder = new SAXBuilder();
        // External general and parameter entities and external DTD loading are disabled so that
        // parsing reads nothing outside the given input.
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        return builder;
    }

    // Returns full file path...
    private String getCanonicalFilePath(File file)
    {
        String sPath = file.getAbsolutePath();
        try
        {
            // Falls back to the absolute path when canonicalization fails; backslashes are then
            // turned into slashes for log output.
            sPath = file.getCanonicalPath();
        } catch (Exception ex)
        {
            logger.debug("Exception while determing canonical path.");
        }
        sPath = sPath.replace('\\', '/');
        return sPath;
    }
}
