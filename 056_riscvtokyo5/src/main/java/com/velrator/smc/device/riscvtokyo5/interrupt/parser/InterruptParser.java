/*
 * Reads interrupt information for the service from an XML resource, unmarshalling it with JAXB
 * once and reusing that result. Calls to parser and release are meant to pair up: each parser call
 * raises a reference count, each release lowers it, and the cached raw parser is dropped once the
 * count returns to zero. Both calls also follow one optional dependency key to another interrupt
 * resource and parse or release that one too.
 */
package com.velrator.smc.device.riscvtokyo5.interrupt.parser;

import com.velrator.smc.device.riscvtokyo5.internal.interrupt.InterruptInformation;
import com.velrator.smc.device.riscvtokyo5.internal.interrupt.parser.RawInterruptInformationParser;
import com.velrator.smc.device.riscvtokyo5.utility.RISCVUtility;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.device.interruptinformation.parser.IInterruptInformationParser;
import com.velrator.smc.service.device.interruptinformation.parser.InterruptResource;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

/**
 * The parser class to parse the interrupt information of RISCV
 *
 */
public class InterruptParser implements IInterruptInformationParser {
    
    /**
     * Counts parser calls not yet matched by release; it rises even when reading the resource
     * fails.
     */
    private int reference = 0;
    private RawInterruptInformationParser rawParser;
    
    public InterruptParser() {
    }
    
    @Override
    public void parser(IInterruptInformationServiceEntry informationService,
            InterruptResource info) {
        reference++;

        RawInterruptInformationParser parser = getRawParser(info);
        // A failed read has already been logged in getRawParser, so nothing is stored and
        // dependencies are not followed.
        if (parser == null) {
            return;
        }

        InterruptInformation.readInterrupts(informationService, parser);

        parserDependence(informationService, parser);
    }

    private void parserDependence(IInterruptInformationServiceEntry informationService,
            RawInterruptInformationParser parser) {
        RawInterruptInformationParser.Dependence dependence = parser.getDependence();
        if (dependence == null) {
            return;
        }

        String dependenceKey = dependence.getDependence();
        if (dependenceKey == null || dependenceKey.isEmpty()) {
            return;
        }

        // An unknown key yields null and is ignored, so a missing dependency resource does
        // nothing.
        InterruptResource denpendenceResource = InterruptResource.getResource(dependenceKey);
        if (denpendenceResource == null) {
            return;
        }

        denpendenceResource.parser(informationService);
    }

    
    @Override
    public void release(IInterruptInformationServiceEntry informationService) {
        reference--;

        // If no parse ever succeeded there is no cache, and dependencies are not released either.
        if (rawParser == null) {
            return;
        }

        releaseDependence(informationService, rawParser);

        // The cache lives until every parse is released; for example, two parser calls then one
        // release leave the count at 1 and the cache in place.
        if (reference == 0) {
            rawParser = null;
        }
    }

    private void releaseDependence(IInterruptInformationServiceEntry informationService,
            RawInterruptInformationParser parser) {
        RawInterruptInformationParser.Dependence dependence = parser.getDependence();
        if (dependence == null) {
            return;
        }

        String dependenceKey = dependence.getDependence();
        if (dependenceKey == null || dependenceKey.isEmpty()) {
            return;
        }

        InterruptResource denpendenceResource = InterruptResource.getResource(dependenceKey);
        if (denpendenceResource == null) {
            return;
        }

        denpendenceResource.release(informationService);
    }

    /**
     * Returns the cached result whenever one exists, even for a different resource, so only the
     * first successful unmarshal reads a stream.
     */
    private RawInterruptInformationParser getRawParser(InterruptResource info) {
        if (rawParser != null) {
            return rawParser;
        }

        // Try-with-resources closes the stream whether or not unmarshalling succeeds.
        try (InputStream in = info.getInputStream()) {
            JAXBContext jaxbContext = ContextFactory.createContext(
                    "com.velrator.smc.device.riscvtokyo5.internal.interrupt.parser", this
                            .getClass().getClassLoader(), null);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            rawParser = (RawInterruptInformationParser) unmarshaller.unmarshal(in);
            return rawParser;
        } catch (Exception e) {
            RISCVUtility.logException("Read interrupt infomation failed", e); //$NON-NLS-1$
        }
        return null;
    }
}
